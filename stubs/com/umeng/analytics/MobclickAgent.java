// Stand-in for the analytics SDK's agent: records the events sent and which pages are open.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();
    public static final Set<String> openPages = new LinkedHashSet<>();

    /**
     * Only records the id; the real agent uploads events.
     */
    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onPageStart(String page) {
        openPages.add(page);
    }

    public static void onPageEnd(String page) {
        openPages.remove(page);
    }
}
