package com.syronix.mobile.zzj.bean.video;

/**
 * Camera stream reply; playip is the host serving the stream.
 */
public class PushDeviceRtmpBean {
    private String playip;

    public String getPlayip() {
        return playip;
    }
}
