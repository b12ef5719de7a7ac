/*
 * Holds the whole history as one raw string rather than as typed fields.
 */
package com.syronix.mobile.zzj.bean.main;

/**
 * Monitor history of a device. list is JSON object text, parsed by the caller.
 */
public class MonitorDataBean {
    private String list;

    public String getList() {
        return list;
    }
}
