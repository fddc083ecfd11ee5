/*
 * Builds the app's Retrofit APIService, with its base URL read from a private preference and a
 * built-in default when none is stored. create reads the setting again on every call, so a changed
 * URL only affects services created after the change.
 */
package com.icy.libhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service on the base-URL setting (SharedPreferences "http", key "base_url"); callbacks run on the main thread.
 */
public final class HttpClient {

    public static final String PREFS = "http";
    public static final String KEY_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "https://api.hpsynccourse.example/";

    private HttpClient() {
    }

    /**
     * Retrofit's builder rejects a base URL whose path doesn't end in "/", so a stored value must
     * keep the trailing slash.
     */
    public static String getBaseUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, DEFAULT_BASE_URL);
    }

    public static APIService create(Context context) {
        // The main-looper executor matters because DataCallback hides loading views and shows
        // toasts from these callbacks.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(APIService.class);
    }
}
