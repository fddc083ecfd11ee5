/*
 * Built with a context and the user's alias, after which register is called once. The push
 * service's answer goes to AliasCallback, which receives this registrar.
 */
package app.listeners;

import android.content.Context;

import com.umeng.message.PushAgent;

/** Adds the user's alias to the push service, so that pushes addressed to the user reach this device. */
public class PushAliasRegistrar {
    public static final String ALIAS_TYPE = "hpsynccourse";
    public final Context context;
    public final String alias;

    public PushAliasRegistrar(Context context, String alias) {
        this.context = context;
        this.alias = alias;
    }

    public void register() {
        PushAgent.getInstance(context).addAlias(alias, ALIAS_TYPE, new AliasCallback(this));
    }
}
