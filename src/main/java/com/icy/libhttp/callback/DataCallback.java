package com.icy.libhttp.callback;

import android.content.Context;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;

import retrofit2.Call;

/** Hands on the data of a successful answer, and shows the message of another. */
public class DataCallback<D> extends HttpCallback<BaseResponse<D>> {

    public interface OnData<D> {
        void onData(D data);
    }

    public final Context context;
    public final OnData<D> onData;

    public DataCallback(Context context, OnData<D> onData) {
        this.context = context;
        this.onData = onData;
    }

    @Override
    public void onSuccess(Call<BaseResponse<D>> call, BaseResponse<D> response) {
        onData.onData(response.getData());
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
