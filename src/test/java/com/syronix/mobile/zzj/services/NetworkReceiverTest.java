/*
 * Feeds broadcast intents straight into NetworkReceiver.onReceive and compares the messages it
 * logs under its class name. change builds a connectivity broadcast whose NetworkInfo has the
 * given type and state. CONNECTED maps to the connected detailed state and every other state maps
 * to disconnected.
 */
package com.syronix.mobile.zzj.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    private static Intent change(int type, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void logsWifiStateAndConnectivityChanges() {
        NetworkReceiver receiver = new NetworkReceiver();
        String tag = NetworkReceiver.class.getName();
        // Clearing the log first means only the five broadcasts below are counted.
        ShadowLog.clear();
        // WIFI_STATE_ENABLED is 3 and WIFI_STATE_DISABLED is 1 in Android, which is why the log
        // reads "wifiState = 3" and then "wifiState = 1".
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        receiver.onReceive(RuntimeEnvironment.getApplication(), change(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
        // A mobile network going down logs the 3G disconnection message.
        receiver.onReceive(RuntimeEnvironment.getApplication(), change(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
        // A connectivity broadcast without network info logs nothing, so the joined log holds
        // exactly four entries.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String logged = ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("|"));
        assertEquals("wifiState = 3|wifiState = 1|WIFI网络连上|3G网络数据断开", logged);
    }
}
