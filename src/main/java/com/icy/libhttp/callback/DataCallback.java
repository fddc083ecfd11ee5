/*
 * Adapts HttpCallback for screens: both outcomes first call the activity's hideLoading, so a
 * caller that shows loading before enqueueing needs no cleanup of its own. A successful envelope's
 * payload goes to the OnData lambda, which runs on the main thread through HttpClient's executor.
 */
package com.icy.libhttp.callback;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.valrira.hpsynccourse.base.BaseActivity;

import retrofit2.Call;

/** Hands on the data of a successful answer, and shows the message of another; either ends the screen's loading. */
public class DataCallback<D> extends HttpCallback<BaseResponse<D>> {

    /**
     * One-method hook so callers can pass a lambda, as loadCourseData does.
     */
    public interface OnData<D> {
        void onData(D data);
    }

    public final BaseActivity activity;
    public final OnData<D> onData;

    public DataCallback(BaseActivity activity, OnData<D> onData) {
        this.activity = activity;
        this.onData = onData;
    }

    @Override
    public void onSuccess(Call<BaseResponse<D>> call, BaseResponse<D> response) {
        activity.hideLoading();
        // Gson leaves data null when the reply has no such key, and that null reaches the receiver
        // as is.
        onData.onData(response.getData());
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        // msg comes from the body, the HTTP status line or the thrown exception, as HttpCallback
        // chooses.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
