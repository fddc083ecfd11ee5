/*
 * Handles the reply to MyClassActivity's join request. Success closes joinDialog and shows the
 * response data after the prefix; an error shows the server message and leaves the dialog open.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MyClassActivity;

import retrofit2.Call;

/**
 * MyClassActivity's join: the dialog closes, or the refusal shows.
 */
public class ClassJoinCallback extends HttpCallback<BaseResponse<String>> {
    public final MyClassActivity activity;

    public ClassJoinCallback(MyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponse<String>> call, BaseResponse<String> response) {
        activity.joinDialog.dismiss();
        // String concatenation turns null data into the text "null" after the prefix.
        Toast.makeText(activity, "已加入" + response.getData(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
