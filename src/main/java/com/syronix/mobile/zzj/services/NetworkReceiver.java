/*
 * Logs network changes from system broadcasts. Wi-Fi state broadcasts are logged with their
 * numeric state and otherwise ignored. Connectivity broadcasts are logged as a connect or a
 * disconnect, with a label from getNetworkName.
 */
package com.syronix.mobile.zzj.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * 网络变化广播接收器,用于监听网络状态
 */
public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkReceiver.class.getName();

    /**
     * 获取网络类型名称
     */
    private String getNetworkName(int connectType) {
        // Types other than mobile and Wi-Fi get an empty label, so their log lines show only the
        // suffix.
        String name = "";
        switch (connectType) {
            case ConnectivityManager.TYPE_MOBILE: {
                name = "3G网络数据";
                break;
            }
            case ConnectivityManager.TYPE_WIFI: {
                name = "WIFI网络";
                break;
            }
        }

        return name;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two action checks are independent; any one intent matches at most one of them.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent
                    .getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.i(TAG, "wifiState = " + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED: {

                    break;
                }
                case WifiManager.WIFI_STATE_DISABLING: {


                    break;
                }
                case WifiManager.WIFI_STATE_ENABLING: {


                    break;
                }
                case WifiManager.WIFI_STATE_ENABLED: {


                    break;
                }
            }

        }


        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Without network info there is nothing to log.
            if (networkInfo == null) {
                return;
            }
            // Connected and available logs only for Wi-Fi or mobile. Every other state, for any
            // type, is logged as a disconnect.
            if (NetworkInfo.State.CONNECTED == networkInfo.getState()
                    && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Log.i(TAG, getNetworkName(networkInfo.getType()) + "连上");
                }
            } else {
                Log.i(TAG, getNetworkName(networkInfo.getType()) + "断开");
            }
        }
    }

}
