// Stand-in for the video SDK's screencast helper, the cast device: one shared helper, made without a context, until it is released; a search finds one device, which plays the vid cast to it until the cast stops.
package com.easefun.polyvsdk.screencast;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class PolyvScreencastHelper {
    static PolyvScreencastHelper instance;
    public String device, vid;

    public static PolyvScreencastHelper getInstance(Context context) {
        if (instance == null) instance = new PolyvScreencastHelper();
        return instance;
    }

    public List<String> browse() {
        return Collections.singletonList("客厅的电视");
    }

    public void cast(String device, String vid) {
        this.device = device;
        this.vid = vid;
    }

    public void stop() {
        device = vid = null;
    }

    public void release() {
        if (instance == this) instance = null;
    }
}
