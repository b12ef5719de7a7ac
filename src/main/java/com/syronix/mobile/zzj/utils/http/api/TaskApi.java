/*
 * Declares the Retrofit endpoints behind the home list, login and password changes, messages, crop
 * images and growth curves, task and record lists, plans, the variety library, orchard data and
 * multipart uploads. Each method's path is resolved against the base URL of the Retrofit instance,
 * unless the annotation holds an absolute URL or the URL is passed in at call time. Most payloads
 * come wrapped in WrapperRspEntity, so callers unwrap one level; a few return a bare bean, list or
 * raw body. A Call sends nothing until execute or enqueue, and an Observable upload sends nothing
 * until subscribed, which needs an RxJava call adapter on the Retrofit instance.
 */
package com.syronix.mobile.zzj.utils.http.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.syronix.mobile.zzj.bean.UpAppBean;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.bean.main.FullImageBean;
import com.syronix.mobile.zzj.bean.main.FullLongBean;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.bean.main.MakeRecorBean;
import com.syronix.mobile.zzj.bean.main.MessageBean;
import com.syronix.mobile.zzj.bean.main.MonitorDataBean;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.bean.me.OrcharInfoBean;
import com.syronix.mobile.zzj.bean.me.SaveHeadJpgBean;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.bean.task.ExperTeskBean;
import com.syronix.mobile.zzj.bean.task.PlanFABean;
import com.syronix.mobile.zzj.bean.task.ProblemBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.bean.task.TaskRecordBean;
import com.syronix.mobile.zzj.bean.task.TaskTypesBean;
import com.syronix.mobile.zzj.bean.task.VarietyRepositoryBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

/**
 * Several paths are declared twice with a different header or result type, such as getIndexList
 * and getIndexListHistory, getVarietyRepository and getKnow, and getWarningTesk and getExpertTesk,
 * so the caller must pick the method whose bean matches the fields it reads. The cache headers
 * count seconds: 3600 is one hour and 14400 is four hours.
 */
public interface TaskApi {

    /**
     * 获取首页列表
     */
    @GET("app/getIndexList.do")
    Call<WrapperRspEntity<HomeBean>> getIndexList(@Query("tel") String tel, @Query("gardenId") String
            gardenId, @Query("batch") String
                                                          batch, @Query("userId") String userId, @Query("state") String state);

    /**
     * 获取首页列表
     */
    @Headers("Cache-Control: public, max-age=3600")
    @GET("app/getIndexList.do")
    Call<WrapperRspEntity<HomeBean>> getIndexListHistory(@Query("tel") String tel, @Query("gardenId") String
            gardenId, @Query("batch") String
                                                                 batch, @Query("userId") String userId, @Query("state") String state);


    /**
     * 获取任务类型
     */
    @GET("hyGardenTask/app/getTaskTypes")
    Call<WrapperRspEntity<List<TaskTypesBean>>> getTaskTypes();


    /**
     * 获取天气数据
     */
    @Headers("Cache-Control: max-age=14400")
    @GET("warningModel/app/getWeatherInfosByGardenId")
    Call<WrapperRspEntity<List<List<String>>>> getWeatherInfosByGardenId(@Query("gardenId") String
                                                                                 gardenId);

    /**
     * Sends role, account and passWord as form fields, exactly as passed. The max-age=0 request
     * header tells an HTTP cache such as OkHttp's not to hand back a stored response without
     * revalidating it.
     */
    @FormUrlEncoded
    @POST("app/login.do")
    @Headers("Cache-Control: max-age=0")
    Call<WrapperRspEntity<LoginBean>> login(@Field("role") String role, @Field("account") String
            account, @Field("passWord") String passWord);


    /**
     * Carries no WrapperRspEntity and no query parameters, so the response JSON must be a
     * top-level array that is parsed straight into the list.
     */
    @GET("updateVersion/app/update_info")
    Call<List<UpAppBean>> updateApp();

    /**
     * Uses the same max-age=0 header as login. The Object payload means callers read only the
     * wrapper's outcome, not a typed body.
     */
    @FormUrlEncoded
    @POST("app/updatePassWord")
    @Headers("Cache-Control: max-age=0")
    Call<WrapperRspEntity<Object>> updatePassWord(@Field("tel") String tel, @Field("password")
            String password, @Field("account") String account);

    //获取信息
    @GET("app/getMessageList.do")
    Call<WrapperRspEntity<MessageBean>> getMessageList( @Query("userId") String userId,@Query("batch") String batch,@Query("page") int page,@Query("rows") int rows);

    //修改已读
    @GET("app/updateMessage.do")
    Call<WrapperRspEntity<Object>> updateMessage(@Query("id") String id, @Query("status") String status);

    //获取详情图片
    @GET("app/getImage")
    @Headers("Cache-Control: max-age=3600")
    Call<WrapperRspEntity<FullImageBean>> getImage(@Query("equipNo") String equipNo, @Query("cropId") String cropId
            , @Query("gardenId") String gardenId, @Query("batch") String batch, @Query("peroidId") String peroidId);


    //获取详情曲线图
    @GET("app/getCropGrowthCycleList.do")
    Call<WrapperRspEntity<FullLongBean>> getCropGrowthCycleList(@Query("equipNo") String equipNo, @Query("cropId") String cropId
            , @Query("cropName") String cropName, @Query("cycleName") String cycleName, @Query("gardenName") String gardenName, @Query("gardenId") String gardenId, @Query("batch") String batch,
                                                                @Query("peroidId") String peroidId);


    /**
     * Each map entry becomes a part named by its key, and each MultipartBody.Part in the list is
     * added as built, so file parts must already carry their own form-data name and filename. The
     * upload starts only when the Observable is subscribed.
     */
    @Multipart
    @POST("app/saveHeadImg.do")
    Observable<WrapperRspEntity<SaveHeadJpgBean>> saveHeadImg(@PartMap Map<String, RequestBody> paramsKeys, @Part List<MultipartBody.Part> parts);


    /**
     * 专家系统返回数据
     */
    @Multipart
    @POST("hyGardenRecord/app/addRecord")
    Observable<WrapperRspEntity<Object>> addRecord(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> imgs);


    /**
     * 专家系统，注册，发送验证码
     */
    @FormUrlEncoded
    @POST("app/sendBindNCSMS")
    Call<WrapperRspEntity<Object>> getSMSNumber(@Field("mobile") String mobile, @Field
            ("flag") String flag);

    /**
     * 专家系统，验证验证码
     */
    @FormUrlEncoded
    @POST("app/verifyBindCode")
    Call<WrapperRspEntity<LoginBean>> verifyBindCode(@Field("phone") String phone, @Field
            ("code") String code, @Field("flag") String flag);

    /**
     * 专家系统，新增
     */
    @Multipart
    @POST("hyGardenTask/app/addTask")
    Observable<WrapperRspEntity<Object>> addTask(@PartMap Map<String, RequestBody> params,
                                                 @Part List<MultipartBody.Part> imgs);

    /**
     * 专家系统，登录，专家和果园长
     */
    @FormUrlEncoded
    @POST("app/validateLogin")
    Call<WrapperRspEntity<LoginBean>> validateLogin(@Field("account") String account, @Field("passWord") String password);


    /**
     * Passes role and account in the query string and parses the result into the same LoginBean
     * type that login returns.
     */
    @GET("app/getIndexData")
    Call<WrapperRspEntity<LoginBean>> getExpterIndex(@Query("role") String role, @Query("account") String
            account);

    /**
     * Sends a form post whose Object payload means only the wrapper's outcome is of interest.
     */
    @FormUrlEncoded
    @POST("app/updateByTel.do")
    Call<WrapperRspEntity<Object>> updateByTel(@Field("tel") String tel, @Field("gardenName") String gardenName, @Field("gardenId") String gardenId);

    @GET("app/planList.do")
    Call<WrapperRspEntity<PlanFABean>> getplanList(@Query("cropId") String cropId, @Query
            ("peroidId") String peroidId, @Query("page") int page, @Query("rows") int rows);

    /**
     * Returns the same PlanFABean as getplanList, with gardenId added to the query. In the
     * parameter list gardenId sits between peroidId and page, so positional arguments must follow
     * that order.
     */
    @GET("app/gardenPlanList")
    Call<WrapperRspEntity<PlanFABean>> gardenPlanList(@Query("cropId") String cropId, @Query
            ("peroidId") String peroidId, @Query("gardenId") String gardenId, @Query("page") int page, @Query("rows") int rows);


    //问题列表
    @GET("hyProblem/app/listJson")
    Call<WrapperRspEntity<ProblemBean>> getHyProblem(@Query("cropId") String cropId, @Query
            ("periodId") String periodId, @Query("page") int page, @Query("rows") int rows);

    //专家选择果园后的详情
    @GET("hyGardenTask/app/listJson")
    Call<WrapperRspEntity<BotanyDetail>> getDetail(@Query("source") String source, @Query
            ("batch") String batch, @Query("peroidId") String periodId, @Query("cropId") String cropId,
                                                   @Query("page") int page, @Query("rows") int rows);

    //植保员选择果园后的详情
    @GET("hyGardenRecord/app/listJson")
    Call<WrapperRspEntity<TaskDetailBean>> getTaskRecord(@Query("taskId") String taskId, @Query
            ("userId") String userId, @Query("recordType") String recordType,
                                                         @Query("page") int page, @Query("rows") int rows);

    //百科品种库
    @GET("varietyRepository/app/listJson")
    Call<WrapperRspEntity<VarietyRepositoryBean>> getVarietyRepository(@Query("cropId") String cropId, @Query
            ("periodId") String periodId, @Query("page") int page, @Query("rows") int rows);


    /**
     * Uses the same path and query keys as getVarietyRepository but parses the response as
     * BotanyDetail, so the two calls differ only in the bean the converter fills.
     */
    @GET("varietyRepository/app/listJson")
    Call<WrapperRspEntity<BotanyDetail>> getKnow(@Query("cropId") String cropId, @Query
            ("periodId") String periodId, @Query("page") int page, @Query("rows") int rows);

    /**
     * Unlike the other paged lists, page and rows travel in a form-encoded POST body together with
     * gardenName, not in the query string.
     */
    @FormUrlEncoded
    @POST("app/getGardenList.do")
    Call<WrapperRspEntity<OrcharInfoBean>> getGardenList(@Field("gardenName") String gardenName, @Field("page") int page, @Field("rows") int rows);

    //删除
    @FormUrlEncoded
    @POST("hyGardenRecord/app/deleteRecord")
    Call<WrapperRspEntity<ExperTeskBean>> deleteRecord(@Field("id") String id);

    //关注点赞
    @FormUrlEncoded
    @POST("hyGardenRecord/app/pointRecord")
    Call<WrapperRspEntity<ExperTeskBean>> pointRecord(@Field("recordId") String id, @Field("userId") String userId);


    /**
     * 获取作业日志列表
     */
    @GET("app/getMakeRecordList.do")
    Call<WrapperRspEntity<MakeRecorBean>> getMakeRecordList(@Query("gardenId") String gardenId,
                                                            @Query("batch") String batch,
                                                            @Query("type") String type,
                                                            @Query("page") int page,
                                                            @Query("rows") int rows);

    @GET
    Call<ResponseBody> loadPdfFile(@Url String Url);

    /**
     * The absolute URL in the annotation overrides the base URL, so this call goes to a separate
     * host. The result is a bare EquipmentBean with no wrapper.
     */
    @GET("http://203.0.113.10:9033/web-project/userEquip/app/getGardenEquipDatas.do")
    Call<EquipmentBean> getGardenEquipDatas(@Query("gardenId") String gardenId);

    /**
     * Fetches a garden's history one page at a time, with page and rows always sent.
     */
    @GET("app/getHistoryList.do")
    Call<WrapperRspEntity<OrcharHistoryBean>> getOrchardHistory(@Query("gardenId") String gardenId, @Query("page") int page, @Query("rows") int rows);


    /**
     * Targets the same separate host as getGardenEquipDatas and is also unwrapped. startDate is a
     * plain String, so its format is whatever the caller builds.
     */
    @GET("http://203.0.113.10:9033/web-project/userEquip/app/getHistoryRow.do")
    Call<MonitorDataBean> getHistoryRow(@Query("startDate") String startDate, @Query("cropId") String cropId, @Query("userId") String userId, @Query("equipNo") String equipNo);


    /**
     * Shares its path and query keys with getExpertTesk but parses into TaskRecordBean. Neither
     * call takes page or rows, so the server decides how much is returned.
     */
    @GET("hyGardenTask/app/getPeriodTaskList")
    Call<WrapperRspEntity<TaskRecordBean>> getWarningTesk(@Query("source") String source, @Query("batch") String
            batch, @Query("cropId") String cropId, @Query
                                                                  ("date") String date);


    /**
     * Parses the same response as ExperTeskBean, the payload type that deleteRecord and
     * pointRecord also return.
     */
    @GET("hyGardenTask/app/getPeriodTaskList")
    Call<WrapperRspEntity<ExperTeskBean>> getExpertTesk(@Query("source") String source, @Query("batch") String
            batch, @Query("cropId") String cropId, @Query
                                                                ("date") String date);


    /**
     * 专家系统返回数据
     */
    @Multipart
    @POST("hyGardenComment/app/addComment")
    Observable<WrapperRspEntity<Object>> addComment(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> imgs);

}
