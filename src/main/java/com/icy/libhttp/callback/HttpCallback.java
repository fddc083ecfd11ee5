/*
 * Base for Retrofit callbacks that unwrap the backend envelope: onResponse and onFailure turn
 * every outcome into exactly one call of onSuccess or onError.
 */
package com.icy.libhttp.callback;

import com.icy.libhttp.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a response with code 0 to onSuccess, and any other code or a failed call to onError.
 */
public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A null body covers HTTP error statuses and empty replies, so the HTTP status code and
        // message take the place of the envelope's.
        if (body == null) {
            onError(response.code(), response.message());
        } else if (body.getCode() == 0) {
            onSuccess(call, body);
        } else {
            onError(body.getCode(), body.getMsg());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // -1 marks a call with no server code, such as a timeout or a reply Gson couldn't parse;
        // e.g. a timeout gives onError(-1, its message).
        onError(-1, t.getMessage());
    }
}
