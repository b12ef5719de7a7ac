// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi, not served): an image pinned at a
// coordinate.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
        this.draggable = draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
