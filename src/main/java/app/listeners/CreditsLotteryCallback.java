/*
 * Applies the result of one lottery draw to CreditsLotteryActivity. An error clears the drawing
 * flag and shows the message. Success stores the remaining times, updates the user's credits and
 * then shows the result.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.CreditsLotteryActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.DoLotteryBean;

import retrofit2.Call;

public class CreditsLotteryCallback extends HttpCallback<BaseResponse<DoLotteryBean>> {
    public final CreditsLotteryActivity activity;

    public CreditsLotteryCallback(CreditsLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        // Clearing the flag lets the user start another draw; the success path does not clear it
        // here.
        CreditsLotteryActivity.setDrawing(activity, false);

        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<DoLotteryBean>> call, BaseResponse<DoLotteryBean> response) {
        DoLotteryBean data = response.getData();
        CreditsLotteryActivity.setTimes(activity, data.getTimes());
        // For type 1 the stored credits are the returned credits minus the amount, so 500 and 20
        // give 480; other types store credits as returned.
        if (data.getType() != 1) {
            CreditsLotteryActivity.getUserInfo(activity).setCredits(data.getCredits());
        } else {
            CreditsLotteryActivity.getUserInfo(activity).setCredits(data.getCredits() - data.getAmount());

        }

        CreditsLotteryActivity.showLotteryResult(activity, data);
    }
}
