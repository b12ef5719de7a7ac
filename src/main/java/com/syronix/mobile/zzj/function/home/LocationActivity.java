/*
 * Shows one place on a Baidu map, with a draggable marker that carries the address text. start
 * turns a "lng,lat" string into two doubles and launches the activity only when the string splits
 * into exactly two parts. initData reads the address and coordinates back from the extras, and
 * initView centres the map at zoom 13 and adds the marker. The map view's pause, resume and
 * destroy calls follow the activity's own lifecycle.
 */
package com.syronix.mobile.zzj.function.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseNoSActivity;

public class LocationActivity extends BaseNoSActivity {

    /**
     * The address text shown above the marker pin.
     */
    String title = "";
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    /**
     * Latitude (y) and longitude (x) from the launch extras. They are 0.0 if an extra is missing.
     */
    double coordinateY;
    double coordinateX;

    @BindView(R.id.map_locat)
    MapView mMapView;
    private Marker marker;

    /**
     * Does nothing when pLngLat is empty or does not have exactly two comma-separated parts. For
     * example, "120.1,30.2" starts the activity with x 120.1 and y 30.2. Parts that are not
     * numbers make parseDouble throw NumberFormatException.
     */
    public static void start(Context context, String pAddress, String pLngLat) {

        if (!TextUtils.isEmpty(pLngLat)) {
            String[] lngLat = pLngLat.split(",");
            if (lngLat.length == 2) {
                Intent intent = new Intent(context, LocationActivity.class);
                intent.putExtra("title", pAddress);
                intent.putExtra("x", Double.parseDouble(lngLat[0]));
                intent.putExtra("y", Double.parseDouble(lngLat[1]));
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {

        title = bundle.getString("title");
        coordinateY = bundle.getDouble("y");
        coordinateX = bundle.getDouble("x");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        setTitleName("地址");

        // lngLat is "lng,lat": LatLng takes the latitude (y) first, then the longitude (x).
        LatLng location = new LatLng(coordinateY, coordinateX);

        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(13).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        BaiduMap baiduMap = mMapView.getMap();


        // The marker is a layout with text above an image. It is inflated with no parent and
        // turned into a bitmap by fromView, so later changes to these views do not reach the map.
        View markerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.text_up_img_down, null);
        TextView textView = markerView.findViewById(R.id.baidumap_custom_text);
        ImageView imageView = markerView.findViewById(R.id.baidumap_custom_img);

        textView.setText(title);
        imageView.setImageResource(R.drawable.icon_gcoding);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);

        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions options = new MarkerOptions()
                .position(location)
                .icon(bitmapDescriptor)
                .zIndex(7)
                .draggable(true);
        // addOverlay returns an Overlay, which is cast to Marker to reach setDraggable.
        marker = (Marker) baiduMap.addOverlay(options);
        // 将marker设置成可拖拽 一直能拖动
        marker.setDraggable(true);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }



    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused after the activity, and resumed after it in onResume.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pin bitmap before destroying the map view.
        markerIcon.recycle();//回收
        mMapView.onDestroy();
    }
}
