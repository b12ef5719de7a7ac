/*
 * Generic over the payload, so one envelope class serves every reply; callers read msg for text
 * and getData for the typed body.
 */
package com.syronix.mobile.zzj.bean;

/**
 * Reply envelope of the api. RspCheckInterceptor reads status from the raw JSON before Gson
 * fills this, so status has no accessor. data is null when the reply carries none.
 */
public class WrapperRspEntity<T> {
    private String status;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
