/*
 * ButterKnife binder for AdsActivity: the constructor finds iv_ads, stores it in the activity and
 * attaches the click listener. unbind detaches the listener and drops the target, so the binder no
 * longer holds the activity.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.AdsClickListener;

/** Binds AdsActivity's ad image; a click on it goes to onClick. */
public class AdsActivity_ViewBinding implements Unbinder {
  public AdsActivity target;

  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if iv_ads is missing or isn't an ImageView; the string names
    // the field and method in that error.
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds' and method 'onClick'", ImageView.class);
    target.ivAds.setOnClickListener(new AdsClickListener(this, target));
  }

  @Override
  public void unbind() {
    target.ivAds.setOnClickListener(null);
    target = null;
  }
}
