/*
 * Binds tvStudy on UserSettingActivity and routes its clicks through a UserSettingClickListener
 * that holds both the binding and the activity. unbind undoes both steps.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.UserSettingClickListener;

/** Binds UserSettingActivity's study row; a click on it goes to onViewClicked. */
public class UserSettingActivity_ViewBinding implements Unbinder {
  public UserSettingActivity target;

  public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if the view is missing or is not a TextView; the string only
    // names the field and method in that failure's message.
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy' and method 'onViewClicked'", TextView.class);
    target.tvStudy.setOnClickListener(new UserSettingClickListener(this, target));
  }

  @Override
  public void unbind() {
    target.tvStudy.setOnClickListener(null);
    // Cleared only after the listener is removed, because that removal still reads target.
    target = null;
  }
}
