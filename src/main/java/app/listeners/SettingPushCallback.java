/*
 * Only logs the isOnline flag of a push-tracking result; the property string and the held activity
 * play no part.
 */
package app.listeners;

import android.util.Log;

import com.valrira.hpsynccourse.activity.SettingActivity;
import com.umeng.message.UTrack;

public class SettingPushCallback implements UTrack.ICallBack {

    public final SettingActivity activity;

    public SettingPushCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean isOnline, String property) {
        Log.i("TAG", "用户注册推送是否成功" + isOnline);
    }
}
