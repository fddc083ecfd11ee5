// Stand-in for the video SDK's screencast helper: one shared helper, made without a context, until it is released.
package com.easefun.polyvsdk.screencast;

import android.content.Context;

public class PolyvScreencastHelper {
    static PolyvScreencastHelper instance;

    public static PolyvScreencastHelper getInstance(Context context) {
        if (instance == null) instance = new PolyvScreencastHelper();
        return instance;
    }

    public void release() {
        if (instance == this) instance = null;
    }
}
