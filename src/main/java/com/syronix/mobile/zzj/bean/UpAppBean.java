/*
 * Holds the update-check fields that Gson fills; there are only getters, so the values cannot be
 * changed after parsing.
 */
package com.syronix.mobile.zzj.bean;

import java.io.Serializable;

/**
 * One entry of the update check reply. version is dotted, e.g. "1.0.3"; address is the apk
 * file name.
 */
public class UpAppBean implements Serializable {
    private String version;
    private String notice;
    private String address;

    public String getVersion() {
        return version;
    }

    public String getNotice() {
        return notice;
    }

    public String getAddress() {
        return address;
    }
}
