/*
 * Binds the six view fields of VideoDetailActivity.VideoListHolder to the views of the episode
 * list page, and nulls them on unbind. Each lookup throws at construction if its id is missing or
 * has the wrong view class. A second unbind throws because target is already null.
 */
package com.valrira.hpsynccourse.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.view.IconTextView;

public class VideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
  public VideoDetailActivity.VideoListHolder target;

  public VideoDetailActivity$VideoListHolder_ViewBinding(VideoDetailActivity.VideoListHolder target,
      View source) {
    this.target = target;

    // Two of these fields are IconTextView, not plain TextView, so the layout must use that class
    // for tv_video_rank and tv_video_share.
    target.tvEp = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    target.ivDownloadAll = Utils.findRequiredViewAsType(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
    target.tvVideoRank = Utils.findRequiredViewAsType(source, R.id.tv_video_rank, "field 'tvVideoRank'", IconTextView.class);
    target.tvVideoShare = Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEp = null;
    target.tvUpdateStatus = null;
    target.ivDownloadAll = null;
    target.tvVideoRank = null;
    target.tvVideoShare = null;
    target.lvVideo = null;
  }
}
