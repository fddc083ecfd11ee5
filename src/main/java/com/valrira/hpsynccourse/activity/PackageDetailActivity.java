/*
 * Loads one course package by id, titles the screen with its name and price, and lets the user
 * order or share it. initData stores the id and the loaded PackageBean in fields. The share
 * listener is attached only after that load succeeds, so the static share getters, which read
 * packageBean, run once it is set. The buy click submits an order for packageId, and
 * PackageOrderCallback handles the reply; it can reach the loading dialog through
 * getLoadingDialog.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.PackageBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.PackageOrderCallback;
import app.listeners.PackageShareClickListener;
import retrofit2.Call;

/**
 * A course package, opened with its id in the String extra "id": buy it or share it once it has loaded.
 */
public class PackageDetailActivity extends BaseActivity {

    public String packageId;
    public PackageBean packageBean;
    public TextView tvTitle;
    public TextView tvShare;
    public TextView tvBuy;

    /**
     * These static getters let listener classes outside this activity read the loaded package and
     * the id.
     */
    public static String getShareTitle(PackageDetailActivity activity) {
        return activity.packageBean.getTitle();
    }

    public static String getShareContent(PackageDetailActivity activity) {
        return activity.packageBean.getDesc();
    }

    public static String getShareIcon(PackageDetailActivity activity) {
        return activity.packageBean.getPic_url();
    }

    public static String getPackageId(PackageDetailActivity activity) {
        return activity.packageId;
    }

    public static Dialog getLoadingDialog(PackageDetailActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvShare = findViewById(R.id.tv_share);
        tvBuy = findViewById(R.id.tv_buy);
    }

    @Override
    public void initListeners() {
        // packageId is the order's only non-empty argument; the strings on either side of it are
        // empty.
        tvBuy.setOnClickListener(v -> mAPIService.postSubmitOrder("", packageId, "").enqueue(new PackageOrderCallback(this)));
    }

    @Override
    public void initData() {
        packageId = getIntent().getStringExtra("id");
        mAPIService.getPackageDetail(packageId).enqueue(new HttpCallback<BaseResponse<PackageBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageBean>> call, BaseResponse<PackageBean> response) {
                packageBean = response.getData();
                // Title and price are joined by two spaces and a yuan sign.
                tvTitle.setText(packageBean.getTitle() + "  ¥" + packageBean.getMprice());
                // The share click is wired only here, so sharing is impossible until the package
                // has loaded and is skipped entirely if the load fails.
                tvShare.setOnClickListener(new PackageShareClickListener(PackageDetailActivity.this));
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
