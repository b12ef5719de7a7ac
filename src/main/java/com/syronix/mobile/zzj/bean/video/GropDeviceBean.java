package com.syronix.mobile.zzj.bean.video;

/**
 * Camera action reply; status is "200" when the device answered.
 */
public class GropDeviceBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
