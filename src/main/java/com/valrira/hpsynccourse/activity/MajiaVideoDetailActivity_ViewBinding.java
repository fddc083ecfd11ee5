/*
 * Connects the views of a video detail layout to fields of MajiaVideoDetailActivity. The
 * constructor looks up each id in the given source view and assigns the view to its field, checked
 * against the expected type. unbind sets every one of those fields back to null, so the activity
 * drops its view references. Build the binding after the layout exists, and call unbind once when
 * the views are no longer needed.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.util.MediaController;
import com.valrira.hpsynccourse.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;

/** Binds the view fields of MajiaVideoDetailActivity (the same layout as VideoDetailActivity's) and clears them in unbind. */
public class MajiaVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets this field to null.
   */
  public MajiaVideoDetailActivity target;

  /**
   * source must be the view that contains the whole layout. findRequiredViewAsType fails with an
   * exception naming the field when an id is missing or the view has another class, so a layout
   * change breaks here at binding time rather than later.
   */
  public MajiaVideoDetailActivity_ViewBinding(MajiaVideoDetailActivity target, View source) {
    this.target = target;
    // The quoted string only labels the field in the failure message; it plays no part in the
    // lookup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'rootView'", RelativeLayout.class);
    // The layout's videoview element must be a PolyvVideoView or a subclass, or the type check
    // fails.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llDoExercise = Utils.findRequiredViewAsType(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    target.tvWaiteTime = Utils.findRequiredViewAsType(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.rlNextVideo = Utils.findRequiredViewAsType(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.btnAddcart = Utils.findRequiredViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // MediaController here is the class from this app's util package, not the Android widget of
    // that name.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.mediacontroller, "field 'mediaController'", MediaController.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCjbOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_cjb_oldprice, "field 'tvCjbOldPrice'", TextView.class);
    target.tvCjbOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_cjb_oldprice_line, "field 'tvCjbOldPriceLine'", TextView.class);
    // A new view field on the activity needs a line here and a matching null assignment in unbind.
    target.flToBuyContainer = Utils.findRequiredViewAsType(source, R.id.fl_tobuy_container, "field 'flToBuyContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the activity.
    MajiaVideoDetailActivity target = this.target;
    // No check comes before this. A second unbind gets a null local and throws a
    // NullPointerException on the next line.
    this.target = null;
    // Only the activity's fields are cleared; the views themselves are left as they are, and no
    // listeners need removing because this binding set none.
    target.rootView = null;
    target.videoview = null;
    target.layoutProgress = null;
    target.tvType = null;
    target.tvValue = null;
    target.layoutChange = null;
    target.ivBack = null;
    target.llReplay = null;
    target.llShare = null;
    target.llDoExercise = null;
    target.llVideoContainer = null;
    target.tvWaiteTime = null;
    target.tvVideoName = null;
    target.tvPlay = null;
    target.rlNextVideo = null;
    target.layoutVideo = null;
    target.tlTab = null;
    target.vpContainer = null;
    target.btnAddcart = null;
    target.layoutBtn = null;
    target.llContainer = null;
    target.mediaController = null;
    target.tvPrice = null;
    target.tvCjbOldPrice = null;
    target.tvCjbOldPriceLine = null;
    target.flToBuyContainer = null;
  }
}
