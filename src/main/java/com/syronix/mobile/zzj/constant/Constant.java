/*
 * Holds the app's fixed settings: a debug switch, server paths built by joining IP with fixed
 * suffixes, storage keys and role codes.
 */
package com.syronix.mobile.zzj.constant;

public class Constant {
    //是否是debug模式下的，来切换正式与测试
    public static final boolean DEBUG = true;

    public static final String IP = "http://api.example";

    /**
     * Built from IP when the class loads, so changing IP also changes this path and PICPATH,
     * Authentication, VOICE and VIDEO. XINFMU repeats this suffix without the host.
     */
    public static final String WUHOUQI = IP + "/bt-zzjweb/";

    //选择角色时保存的key
    public static final String ROLE = "role";

    //ftp中枢
    public static final String BANNAR_PIC = "http://203.0.113.10:9033/ftp/camera/";

    public static final String ROLE_ORCHARD = "1";  //果园主
    public static final String ROLE_FARMERS = "2";  //农户
    public static final String ROLE_EXPERT = "3";    // 专家
    public static final String PICPATH = IP + "/btFile-zzj/images/";    //  这部分图片接口
    public static final String Authentication = IP + "/btFile-zzj/attachment/";  // 果园认证

    public static final String VOICE = IP + "/btFile-zzj/voice/";   //  语音

    public static final String VIDEO = IP + "/btFile-zzj/video/";   //  视频 接口

    public static final String XINFMU = "/bt-zzjweb/";  // 后台接口路径

    public static final String USER_NAME = "user_name";



}
