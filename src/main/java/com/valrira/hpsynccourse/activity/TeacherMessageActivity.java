/*
 * Binds the message screen's views in onCreate and fetches the teacher messages with a Volley
 * string request. TeacherMessageResponseListener receives the response together with this
 * activity. Through the static getters it reaches the header views (unread count, avatar, name and
 * text pieces, time) and the list, so the response fills the screen from outside the class.
 * messageList is not filled in this class.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.view.TeacherMessageListView;

import java.util.List;
import java.util.Map;

import app.listeners.TeacherMessageResponseListener;

/**
 * 老师留言: the newest message over the list of all.
 */
public class TeacherMessageActivity extends Activity {

    public List<Map<String, String>> messageList;
    public TextView tvUnreadCount, tvPrefix, tvTeacherName, tvSuffix, tvLastContent, tvTime;
    public ImageView ivAvatar;
    public TeacherMessageListView lvMessage;

    public static TextView getUnreadCountView(TeacherMessageActivity activity) {
        return activity.tvUnreadCount;
    }

    public static ImageView getAvatarView(TeacherMessageActivity activity) {
        return activity.ivAvatar;
    }

    public static TextView getPrefixView(TeacherMessageActivity activity) {
        return activity.tvPrefix;
    }

    public static TextView getTeacherNameView(TeacherMessageActivity activity) {
        return activity.tvTeacherName;
    }

    public static TextView getSuffixView(TeacherMessageActivity activity) {
        return activity.tvSuffix;
    }

    public static TextView getLastContentView(TeacherMessageActivity activity) {
        return activity.tvLastContent;
    }

    public static TextView getTimeView(TeacherMessageActivity activity) {
        return activity.tvTime;
    }

    public static TeacherMessageListView getMessageListView(TeacherMessageActivity activity) {
        return activity.lvMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_message);
        // All views are looked up before the request is queued, so they are set by the time the
        // response listener uses them.
        tvUnreadCount = findViewById(R.id.tv_unread_count);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvPrefix = findViewById(R.id.tv_prefix);
        tvTeacherName = findViewById(R.id.tv_teacher_name);
        tvSuffix = findViewById(R.id.tv_suffix);
        tvLastContent = findViewById(R.id.tv_last_content);
        tvTime = findViewById(R.id.tv_time);
        lvMessage = findViewById(R.id.lv_message);
        // A Volley StringRequest built without a method is a GET, sent to HttpClient's base URL
        // plus "message/teacher". The error listener passed is null, so a failed request calls
        // nothing in this activity.
        Volley.newRequestQueue(this).add(new StringRequest(HttpClient.getBaseUrl(this) + "message/teacher",
                new TeacherMessageResponseListener(this), null));
    }
}
