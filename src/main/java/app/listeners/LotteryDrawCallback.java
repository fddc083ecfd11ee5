/*
 * Receives the reply to the lottery draw queued by LotteryStartClickListener. A failure only shows
 * the server's message as a toast. A success stores the drawn DoLotteryBean in result and then
 * runs LotteryResultTask, which reaches the activity through owner.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.DoLotteryBean;

import retrofit2.Call;

public class LotteryDrawCallback extends HttpCallback<BaseResponse<DoLotteryBean>> {
    public final LotteryStartClickListener owner;
    /**
     * Stays null until a draw succeeds, and is filled before the spin begins.
     */
    public DoLotteryBean result;

    public LotteryDrawCallback(LotteryStartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(owner.activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<DoLotteryBean>> call, BaseResponse<DoLotteryBean> response) {
        result = response.getData();
        new LotteryResultTask(this).run();
    }
}
