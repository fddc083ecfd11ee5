/*
 * The bind button's listener can build the bind URL with getBindPlatformUrl and send it with
 * bindUrl. A JSON reply with code 0 toasts success, any other code toasts the server's "msg", and
 * network failures go to RefundWayErrorListener.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;

import app.listeners.RefundWayClickListener;
import app.listeners.RefundWayErrorListener;

/**
 * The way cash backs are refunded: binds the Alipay account as the refund platform.
 */
public class RefundWayActivity extends Activity {

    public static String getBindPlatformUrl(RefundWayActivity activity) {
        // The platform is fixed in the query string, so Alipay is the only account this screen can
        // bind.
        return HttpClient.getBaseUrl(activity) + "refund/bind?platform=alipay";
    }

    /** Sends the bind request and toasts whether the server bound the account. */
    public static void bindUrl(RefundWayActivity activity, String url) {
        // A StringRequest built without a method argument is a GET.
        Volley.newRequestQueue(activity).add(new StringRequest(url, response -> {
            JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
            Toast.makeText(activity, reply.get("code").getAsInt() == 0 ? "绑定成功" : reply.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
        }, new RefundWayErrorListener(activity)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_way);
        findViewById(R.id.tv_bind).setOnClickListener(new RefundWayClickListener(this));
    }
}
