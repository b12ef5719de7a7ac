/*
 * Pairs an address with a MediaType, so each pager item can choose between showing a picture and
 * playing a video; Serializable, so a list of them fits into an Intent.
 */
package com.syronix.mobile.zzj.bean.main;

import java.io.Serializable;

/**
 * A picture or video address shown in the media pagers. Built by the client, not from JSON.
 */
public class MediaBean implements Serializable {
    private String url;
    private MediaType type;

    public MediaBean(String url, MediaType type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public MediaType getType() {
        return type;
    }

    public enum MediaType {
        PIC, VIDEO
    }
}
