/*
 * Handles the result of submitting a package order. An error shows the given message as a toast,
 * and a success opens ConfirmOrderActivity carrying the new order's id.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;
import com.valrira.hpsynccourse.activity.PackageDetailActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.SubmitOrderBean;

import retrofit2.Call;

public class PackageOrderCallback extends HttpCallback<BaseResponse<SubmitOrderBean>> {
	public final PackageDetailActivity activity;

	public PackageOrderCallback(PackageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
		Log.i("====>", "提交成功");
		// The numeric id is turned into a string and stored under "id" in the bundle, so the
		// receiving screen reads it as a string, not as a number.
		String oid = String.valueOf(response.getData().getId());
		Intent intent = new Intent(activity, ConfirmOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("id", oid);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
