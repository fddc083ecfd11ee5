// Stand-in for the share SDK's entry point: records the activity results that screens hand it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    static final UMShareAPI INSTANCE = new UMShareAPI();
    public int requestCode, resultCode;
    public Intent data;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Only stored here; the real API forwards them to sharing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
