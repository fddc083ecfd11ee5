/*
 * On click, shows a loading indicator and hands PackageDetailActivity's share title, content, icon
 * and a link built from the package id to ShareHelper.shareLink, along with the ints 1 and 5. It
 * then dismisses the activity's loading dialog.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.PackageDetailActivity;

import utils.ShareHelper;

/**
 * PackageDetailActivity 的分享点击监听器
 */
public class PackageShareClickListener implements View.OnClickListener {

    public final PackageDetailActivity activity;

    public PackageShareClickListener(PackageDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.showLoading("正在加载...");
        // 调用分享模块
        ShareHelper.shareLink(activity,
                PackageDetailActivity.getShareTitle(activity),
                PackageDetailActivity.getShareContent(activity),
                "http://mobile.courses.example/#package-detail?id=" + PackageDetailActivity.getPackageId(activity),
                PackageDetailActivity.getShareIcon(activity),
                1, 5
        );
        // Dismissal happens as soon as shareLink returns, so the indicator stays up only for the
        // duration of that call.
        PackageDetailActivity.getLoadingDialog(activity).dismiss();
    }
}
