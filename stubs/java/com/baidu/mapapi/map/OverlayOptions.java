// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi, not served): describes an
// overlay for BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay build();
}
