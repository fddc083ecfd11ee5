/*
 * Finds both switches in the source view and stores them on the target; a missing view throws with
 * the field name in its message. Only the push switch gets a click listener, and unbind clears
 * that listener and drops the target.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.SettingClickListener;

/** Binds SettingActivity's switches; a click on the push switch goes to onViewClicked. */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;
    target.swCardNet = Utils.findRequiredViewAsType(source, R.id.sw_card_net, "field 'swCardNet'", Switch.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush' and method 'onViewClicked'", Switch.class);
    target.swPush.setOnClickListener(new SettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    target.swPush.setOnClickListener(null);
    target = null;
  }
}
