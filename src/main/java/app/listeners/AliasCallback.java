/*
 * Receives the outcome of a UTrack alias call and only logs the success flag under the tag "TAG";
 * the returned message text is not logged.
 */
package app.listeners;

import android.util.Log;

import com.umeng.message.UTrack;

public class AliasCallback implements UTrack.ICallBack {
    public final PushAliasRegistrar owner;

    public AliasCallback(PushAliasRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        Log.i("TAG", "addAlias是否成功" + isSuccess);
    }
}
