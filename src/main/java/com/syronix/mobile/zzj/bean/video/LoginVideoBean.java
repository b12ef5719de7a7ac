package com.syronix.mobile.zzj.bean.video;

/**
 * Camera login reply; no field of it is read.
 */
public class LoginVideoBean {
}
