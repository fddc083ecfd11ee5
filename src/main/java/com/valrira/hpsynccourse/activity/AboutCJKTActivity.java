/*
 * Screen built on BaseActivity's hooks, and only initListeners does any work. The static accessors
 * give code outside the class, such as AboutDialogClickListener, which receives this activity,
 * read and write access to the aboutDialog field.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Dialog;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.AboutDialogClickListener;

/** 关于: the site row opens a dialog that opens the site in the browser. */
public class AboutCJKTActivity extends BaseActivity {

    public Dialog aboutDialog;

    /**
     * These helpers and the public field reach the same Dialog, so either path sees what the other
     * set.
     */
    public static Dialog getAboutDialog(AboutCJKTActivity a) {
        return a.aboutDialog;
    }

    public static void setAboutDialog(AboutCJKTActivity a, Dialog dialog) {
        a.aboutDialog = dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_site).setOnClickListener(new AboutDialogClickListener(this));
    }

    @Override
    public void initData() {
    }
}
