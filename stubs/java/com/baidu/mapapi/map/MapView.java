// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi, not served): no map tiles can be had,
// so it draws a plain background with the markers of its BaiduMap placed around the map's centre
// (Web Mercator at the map's zoom level).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(236, 234, 228));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty in this stub. In the Baidu SDK, MapView.onResume and onPause resume and pause map
     * rendering and are meant to follow the host's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double worldSize = 256 * Math.pow(2, map.status.zoom) * getResources().getDisplayMetrics().density;
        double[] centre = project(map.status.target, worldSize);
        for (Overlay overlay : map.overlays) {
            Marker marker = (Marker) overlay;
            double[] point = project(marker.position, worldSize);
            float x = (float) (point[0] - centre[0]) + getWidth() / 2f;
            float y = (float) (point[1] - centre[1]) + getHeight() / 2f;
            // The image's bottom centre marks the coordinate.
            canvas.drawBitmap(marker.icon.bitmap, x - marker.icon.bitmap.getWidth() / 2f,
                    y - marker.icon.bitmap.getHeight(), null);
        }
    }

    private static double[] project(LatLng latLng, double worldSize) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{(latLng.longitude + 180) / 360 * worldSize,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize};
    }
}
