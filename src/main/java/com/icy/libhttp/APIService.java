/*
 * Retrofit interface in which each method maps one backend call to a path relative to the base URL
 * given when the interface is created. Each method returns an unexecuted Call, which the caller
 * runs, usually with enqueue and an HttpCallback. Replies are wrapped in BaseResponse, whose type
 * argument is the data type; a raw BaseResponse means the data is not read. POST methods with
 * parameters carry @FormUrlEncoded, which Retrofit requires for @Field.
 */
package com.icy.libhttp;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.model.LiveCourseBean;
import com.icy.libhttp.model.LoginBean;
import com.icy.libhttp.model.SubjectAndModuleBean;
import com.icy.libhttp.model.SubmitOrderBean;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.icy.libhttp.model.VideoDetailBean;
import com.icy.libhttp.model.AliPayBean;
import com.icy.libhttp.model.CustomizedConditionBean;
import com.icy.libhttp.model.PackageBean;
import com.icy.libhttp.model.ShopCartBean;
import com.icy.libhttp.model.VipInfoBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints.
 */
public interface APIService {

    /**
     * Asks for a login code for the phone; only success or failure matters, so the reply type is
     * raw.
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Call<BaseResponse> sendVerifyCode(@Field("phone") String phone);

    /**
     * The phone and the received code go as form fields, and the reply data is a LoginBean.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseResponse<LoginBean>> postLogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * Both ids are strings here, while the comment endpoints take the video id as an int.
     */
    @GET("course/videoDetail")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid, @Query("vid") String vid);

    /**
     * Paged: MajiaCommentCallback treats page 1 as a reset, and the reply's page total lets
     * MajiaCommentLoadMoreCallback switch load more off.
     */
    @GET("video/comments")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid, @Query("type") int type,
                                                                @Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("vid") String vid);

    /**
     * ids is a single form value, so several ids must already be combined by the caller.
     */
    @FormUrlEncoded
    @POST("cart/add")
    Call<BaseResponse> postAddShopCar(@Field("ids") String ids, @Field("type") int type);

    /**
     * Course ids, package ids and a coupon id all go as strings, and the reply data is a
     * SubmitOrderBean.
     */
    @FormUrlEncoded
    @POST("order/submit")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("ids") String ids, @Field("package_ids") String packageIds,
                                                        @Field("coupon_id") String couponId);

    /**
     * Text-only comment; the overload further down posts to the same path with an image and a
     * photo flag.
     */
    @FormUrlEncoded
    @POST("video/comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("content") String content);

    /**
     * Position and start time go as strings, and duration as an int.
     */
    @FormUrlEncoded
    @POST("video/playEnd")
    Call<BaseResponse> postPlayEnd(@Field("vid") String vid, @Field("position") String position,
                                   @Field("start_time") String startTime, @Field("duration") int duration);

    /**
     * Read and write share one path and are told apart by GET and POST; both reply with the
     * setting as an Integer, which OrderMessageCallback treats as on only when it is 1.
     */
    @GET("user/orderMessage")
    Call<BaseResponse<Integer>> getOrderMessage();

    @FormUrlEncoded
    @POST("user/orderMessage")
    Call<BaseResponse<Integer>> setOrderMessage(@Field("status") int status);

    /**
     * The class id is an int, and the reply data is a String.
     */
    @FormUrlEncoded
    @POST("class/join")
    Call<BaseResponse<String>> joinClass(@Field("class_id") int classId, @Field("name") String name, @Field("code") String code);
    @GET("cart/list")
    Call<BaseResponse<List<ShopCartBean>>> getShopCarList();

    @FormUrlEncoded
    @POST("cart/delete")
    Call<BaseResponse> deleteShopCar(@Field("ids") String ids);

    /**
     * The order id goes as a query parameter, and the reply data is an AliPayBean.
     */
    @GET("order/alipay")
    Call<BaseResponse<AliPayBean>> getAliPayInfo(@Query("id") String id);

    @GET("package/detail")
    Call<BaseResponse<PackageBean>> getPackageDetail(@Query("id") String id);

    @GET("package/customizedCondition")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedCondition();
    /**
     * Same path as the text-only submitVideoComment; img and is_photo are strings, so the image
     * goes as text, such as the Base64 form kept in photoBase64.
     */
    @FormUrlEncoded
    @POST("video/comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("img") String img, @Field("content") String content,
                                          @Field("is_photo") String isPhoto);

    @FormUrlEncoded
    @POST("course/evaluate")
    Call<BaseResponse> postCourseStar(@Field("cid") String cid, @Field("star") int star);

    /**
     * The reply items are a type nested in SearchActivity, so this interface depends on that
     * activity class.
     */
    @GET("course/search")
    Call<BaseResponse<java.util.List<com.valrira.hpsynccourse.activity.SearchActivity.CourseItem>>> searchCourse(@Query("keyword") String keyword);
    /**
     * Both filters are ints, so they are always sent.
     */
    @GET("course/center")
    Call<BaseResponse<com.icy.libhttp.model.ChapterData>> getCourseCenter(@Query("version_id") int versionId, @Query("grade_id") int gradeId);

    @GET("course/bought")
    Call<BaseResponse<java.util.List<com.icy.libhttp.model.CourseBean>>> getBoughtCourses();

    @GET("exercise/questions")
    Call<BaseResponse<java.util.List<com.icy.libhttp.model.QuestionBean>>> getQuestions(@Query("subject") int subject);

    @GET("question/banks")
    Call<BaseResponse<java.util.List<com.icy.libhttp.model.QuestionBankBean>>> getQuestionBanks();
    @FormUrlEncoded
    @POST("user/identity")
    Call<BaseResponse> submitIdentity(@Field("identity") String identity);

    /**
     * grade goes as a string, like GradeItem's string id, while subject and module are ints.
     */
    @FormUrlEncoded
    @POST("user/registerInfo")
    Call<BaseResponse> submitRegisterInfo(@Field("name") String name, @Field("grade") String grade, @Field("subject") int subject,
                                          @Field("module") int module);

    @GET("user/subjectAndModule")
    Call<BaseResponse<SubjectAndModuleBean>> getSubjectAndModule();

    @FormUrlEncoded
    @POST("homework/feedback")
    Call<BaseResponse> postQuestionFeedback(@Field("qid") String qid);

    @GET("user/vipInfo")
    Call<BaseResponse<VipInfoBean>> getVipInfo();

    @GET("live/courses")
    Call<BaseResponse<List<LiveCourseBean>>> getLiveCourses();

    /**
     * History is requested one page at a time by page number.
     */
    @GET("video/history")
    Call<BaseResponse<List<VideoDetailBean.VideosBean>>> getVideoHistory(@Query("page") int page);
    @FormUrlEncoded
    @POST("user/setSchool")
    Call<BaseResponse> postSchool(@Field("school") String school);

    @FormUrlEncoded
    @POST("user/setSubjects")
    Call<BaseResponse> postSubjects(@Field("subjects") String subjects);

    @FormUrlEncoded
    @POST("feedback/submit")
    Call<BaseResponse> postFeedback(@Field("content") String content);
    @GET("user/info")
    Call<BaseResponse<com.icy.libhttp.model.UserInfoBean>> getUserInfo();

    @POST("lottery/draw")
    Call<BaseResponse<com.icy.libhttp.model.DoLotteryBean>> doLottery();

    @GET("lottery/list")
    Call<BaseResponse<com.icy.libhttp.model.LotteryListBean>> getLotteryList();

    /**
     * low and high are strings, so a null bound is left out of the query, while the int filters
     * are always sent.
     */
    @GET("credits/goods")
    Call<BaseResponse<java.util.List<com.icy.libhttp.model.GoodsBean>>> getCreditsGoods(@Query("keyword") String keyword, @Query("category") int category,
            @Query("sort") int sort, @Query("page") int page, @Query("low") String low, @Query("high") String high);

    @FormUrlEncoded
    @POST("credits/collect")
    Call<BaseResponse> postCollectGoods(@Field("id") int id);
}
