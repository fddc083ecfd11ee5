// Stand-in for the push SDK's agent: keeps the aliases added by type and answers each call through its callback.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    static final PushAgent INSTANCE = new PushAgent();
    public final Map<String, String> aliases = new HashMap<>();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Always succeeds at once; the real agent waits on its server.
     */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(aliases.remove(type, alias), alias);
    }
}
