/*
 * Handles the reply to the registration-detail submission. A success opens the next screen named
 * by the launching intent and closes this one. A failure only shows the server's message.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.RegisterDetailInfoActivity;

import retrofit2.Call;

/**
 * The enter button's reply: registration ends on the jumpClass screen (a class of the activity package), with RESULT_OK for the identity step.
 */
public class RegisterInfoCallback extends HttpCallback<BaseResponse> {

    public final RegisterDetailInfoActivity activity;

    public RegisterInfoCallback(RegisterDetailInfoActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // The class name is built from the app's package name: with jumpClass set to MainActivity,
        // it becomes <package>.activity.MainActivity.
        activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + ".activity." + activity.getIntent().getStringExtra("jumpClass")));
        // Set before finish, so the result reaches the caller when this activity closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
