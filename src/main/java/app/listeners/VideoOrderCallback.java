/*
 * Handles the result of submitting an order for any BaseActivity. Errors show the message as a
 * toast from the activity's context, and success opens ConfirmOrderActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.SubmitOrderBean;

import retrofit2.Call;

public class VideoOrderCallback extends HttpCallback<BaseResponse<SubmitOrderBean>> {
	public final BaseActivity activity;

	public VideoOrderCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String msg) {
		Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
		//提交成功,则跳转到确认订单界面
		Intent intent = new Intent(activity.context, ConfirmOrderActivity.class);
		// The order id is converted to a string and stored under "id". If getData returns null,
		// this line throws before the screen opens.
		String oid = String.valueOf(response.getData().getId());
		Bundle bundle = new Bundle();
		bundle.putString("id", oid);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
