/*
 * Binds the video-list page's six views into a MajiaVideoDetailActivity.VideoListHolder and
 * releases them again. Each lookup goes through Utils.findRequiredViewAsType and throws if the id
 * is missing or the view has another type. unbind() works once: it clears target before nulling
 * the fields and throws IllegalStateException when called again.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.view.IconTextView;

public class MajiaVideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
  public MajiaVideoDetailActivity.VideoListHolder target;

  public MajiaVideoDetailActivity$VideoListHolder_ViewBinding(
      MajiaVideoDetailActivity.VideoListHolder target, View source) {
    this.target = target;

    target.tvEp = Utils.findRequiredViewAsType(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
    target.tvUpdateStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    target.ivDownloadAll =
        Utils.findRequiredViewAsType(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
    target.tvVideoRank =
        Utils.findRequiredViewAsType(source, R.id.tv_video_rank, "field 'tvVideoRank'", IconTextView.class);
    target.tvVideoShare =
        Utils.findRequiredViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
    // lvVideo is the ListView that the activity later gives its VideoDetailListAdapter.
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
  }

  @Override
  public void unbind() {
    MajiaVideoDetailActivity.VideoListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any later call.
    this.target = null;

    target.tvEp = null;
    target.tvUpdateStatus = null;
    target.ivDownloadAll = null;
    target.tvVideoRank = null;
    target.tvVideoShare = null;
    target.lvVideo = null;
  }
}
