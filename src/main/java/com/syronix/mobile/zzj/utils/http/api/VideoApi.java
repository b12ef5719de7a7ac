/*
 * Declares form-encoded POST calls to one external video service for logging in, checking,
 * starting and stopping RTMP pushes, listing group devices and sending control codes. Every
 * annotation holds an absolute URL, so Retrofit ignores the base URL for all of them. The
 * authenticated calls send a username and an access_token, while the NoAuth variants send only
 * device fields. Responses parse into LoginVideoBean, GropDeviceBean or PushDeviceRtmpBean, with
 * no shared wrapper.
 */
package com.syronix.mobile.zzj.utils.http.api;

import com.syronix.mobile.zzj.bean.video.GropDeviceBean;
import com.syronix.mobile.zzj.bean.video.LoginVideoBean;
import com.syronix.mobile.zzj.bean.video.PushDeviceRtmpBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoApi {

    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/LoginAction.php")
    Call<LoginVideoBean> videoLoginAction(@Field("username") String username,@Field("password") String password,@Field("state") String state);


    /**
     * Parses into LoginVideoBean, the login call's type, while the stop, push, group and control
     * calls use GropDeviceBean.
     */
    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/CheckRtmpAction.php")
    Call<LoginVideoBean> CheckRtmpAction(@Field("username") String username,@Field("access_token") String access_token,@Field("state") String state,@Field("deviceid") String deviceid);



    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/StopDeviceRtmpAction.php")
    Call<GropDeviceBean> StopDeviceRtmpAction(@Field("username") String username,@Field("access_token") String accessToken,
                                              @Field("state") String state,@Field("deviceid") String deviceId);


    /**
     * deviceid comes before state in this parameter list, unlike StopDeviceRtmpAction, so
     * positional arguments must follow each method's own order. The server still receives named
     * keys.
     */
    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/PushDeviceRtmpAction.php")
    Call<GropDeviceBean> PushDeviceRtmpAction(@Field("username") String username,@Field("access_token") String accessToken,
                                              @Field("deviceid") String deviceId,@Field("state") String state,@Field("streamid") String streamId,@Field("customurl") String customUrl);




    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/GetGroupDeviceAction.php")
    Call<GropDeviceBean> GetGroupDeviceAction(@Field("username") String username,@Field("access_token") String accessToken,
                                              @Field("state") String state,@Field("id") String id);


    /**
     * Sends no username, token or state, and is the only method returning PushDeviceRtmpBean.
     */
    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/PushDeviceRtmpActionNoAuth.php")
    Call<PushDeviceRtmpBean> PushDeviceRtmpActionNoAuth(@Field("deviceid") String deviceId,@Field("streamid") String streamId,@Field("customurl") String customurl);


    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/CheckRtmpActionNoAuth.php")
    Call<GropDeviceBean> CheckRtmpActionNoAuth(@Field("deviceid") String deviceId);


    /**
     * actioncode is sent as the String it is given, with no checking here.
     */
    @FormUrlEncoded
    @POST("http://user.hddvs.net:8080/apiv2/ControlActionNoAuth.php")
    Call<GropDeviceBean> ControlActionNoAuth(@Field("deviceid") String deviceId,@Field("actioncode") String actioncode);

}
