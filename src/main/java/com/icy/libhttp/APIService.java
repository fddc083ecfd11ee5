package com.icy.libhttp;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.model.SubmitOrderBean;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.icy.libhttp.model.VideoDetailBean;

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

    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Call<BaseResponse> sendVerifyCode(@Field("phone") String phone);

    @GET("course/videoDetail")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid, @Query("vid") String vid);

    @GET("video/comments")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid, @Query("type") int type,
                                                                @Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("vid") String vid);

    @FormUrlEncoded
    @POST("cart/add")
    Call<BaseResponse> postAddShopCar(@Field("ids") String ids, @Field("type") int type);

    @FormUrlEncoded
    @POST("order/submit")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("ids") String ids, @Field("package_ids") String packageIds,
                                                        @Field("coupon_id") String couponId);

    @FormUrlEncoded
    @POST("video/comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid, @Field("content") String content);

    @FormUrlEncoded
    @POST("video/playEnd")
    Call<BaseResponse> postPlayEnd(@Field("vid") String vid, @Field("position") String position,
                                   @Field("start_time") String startTime, @Field("duration") int duration);

    @POST("lottery/draw")
    Call<BaseResponse<com.icy.libhttp.model.DoLotteryBean>> doLottery();

    @GET("lottery/list")
    Call<BaseResponse<com.icy.libhttp.model.LotteryListBean>> getLotteryList();

    @GET("credits/goods")
    Call<BaseResponse<java.util.List<com.icy.libhttp.model.GoodsBean>>> getCreditsGoods(@Query("keyword") String keyword, @Query("category") int category,
            @Query("sort") int sort, @Query("page") int page, @Query("low") String low, @Query("high") String high);

    @FormUrlEncoded
    @POST("credits/collect")
    Call<BaseResponse> postCollectGoods(@Field("id") int id);
}
