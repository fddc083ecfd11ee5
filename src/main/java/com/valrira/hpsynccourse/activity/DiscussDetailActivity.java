/*
 * Holds the reply box of a discussion, with an emoji panel that takes the keyboard's place. The
 * soft keyboard is tracked by watching the root layout's bottom: onLayoutChange sets
 * keyboardShowing, and when the keyboard closes it shows the face container if
 * DiscussFaceToggleListener marked it pending. That toggle listener works through the static
 * getters and setters. replyId and replyName hold the reply target and are set from outside
 * through their setters.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.DiscussFaceToggleListener;
import db.EmojiKeyboardHelper;

/**
 * 讨论详情: the reply input and its emoji panel.
 */
public class DiscussDetailActivity extends BaseActivity implements View.OnLayoutChangeListener {

    public EditText etDiscuss;
    public LinearLayout llFaceContainer;
    public InputMethodManager inputMethodManager;
    /**
     * keyboardShowing is inferred from layout size, not read from the system; facePending asks for
     * the face panel once the keyboard has gone.
     */
    public boolean keyboardShowing, facePending;
    public Integer replyId;
    public String replyName;

    public static boolean isKeyboardShowing(DiscussDetailActivity activity) {
        return activity.keyboardShowing;
    }

    public static void setFacePending(DiscussDetailActivity activity, boolean pending) {
        activity.facePending = pending;
    }

    public static InputMethodManager getInputMethodManager(DiscussDetailActivity activity) {
        return activity.inputMethodManager;
    }

    public static void setReplyId(DiscussDetailActivity activity, Integer id) {
        activity.replyId = id;
    }

    public static void setReplyName(DiscussDetailActivity activity, String name) {
        activity.replyName = name;
    }

    // The keyboard shows when the root shrinks by a quarter; a panel held back shows when it goes.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Example: with oldBottom 1920 the threshold is 480, so a root shrinking to 1100 (a change
        // of 820) sets keyboardShowing true, while a 200-pixel change leaves the state alone. An
        // oldBottom of 0, as on the first layout, is skipped.
        if (oldBottom != 0 && Math.abs(bottom - oldBottom) > oldBottom / 4) {
            keyboardShowing = bottom < oldBottom;
            if (!keyboardShowing && facePending) {
                // Cleared first, so a later keyboard close does not reopen the panel on its own.
                facePending = false;
                llFaceContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public void initViews() {
        etDiscuss = findViewById(R.id.et_discuss);
        llFaceContainer = findViewById(R.id.ll_face_container);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The helper is built for its effect and not stored.
        new EmojiKeyboardHelper(etDiscuss, mContext, findViewById(R.id.vp_emoji), findViewById(R.id.ll_emoji_panel));
    }

    @Override
    public void initListeners() {
        // onLayoutChange depends on the root's bottom moving when the keyboard opens and closes.
        findViewById(R.id.ll_root).addOnLayoutChangeListener(this);
        findViewById(R.id.tv_face).setOnClickListener(new DiscussFaceToggleListener(this));
    }

    @Override
    public void initData() {
    }
}
