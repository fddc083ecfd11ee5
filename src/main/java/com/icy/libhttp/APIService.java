package com.icy.libhttp;

import com.icy.libhttp.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's endpoints.
 */
public interface APIService {

    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Call<BaseResponse> sendVerifyCode(@Field("phone") String phone);
}
