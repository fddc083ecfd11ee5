/*
 * Gives every screen a fixed start-up order in onCreate: the layout from getLayoutId, ButterKnife
 * binding, then initViews, initListeners and initData. Because of that order, bound fields are
 * ready before any subclass hook runs. It also holds an API service made by HttpClient and one
 * reusable loading dialog.
 */
package com.valrira.hpsynccourse.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.icy.libhttp.APIService;
import com.icy.libhttp.HttpClient;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, then runs initViews, initListeners and initData.
 */
public abstract class BaseActivity extends FragmentActivity {

    public Context mContext;
    public Context context;
    public APIService mAPIService;
    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and context both point to this activity, for subclasses that use either name.
        mContext = context = this;
        mAPIService = HttpClient.create(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public void showLoading(String message) {
        // The dialog is created once and reused; later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
