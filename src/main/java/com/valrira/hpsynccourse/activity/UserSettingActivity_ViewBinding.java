package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.UserSettingClickListener;

/** Binds UserSettingActivity's rows; a click on any of them goes to onViewClicked. */
public class UserSettingActivity_ViewBinding implements Unbinder {
  public static final int[] ROWS = {R.id.tv_name, R.id.tv_phone, R.id.tv_email, R.id.tv_place, R.id.tv_school, R.id.tv_subjects, R.id.tv_study};
  public UserSettingActivity target;
  public View source;

  public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
    this.target = target;
    this.source = source;
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    for (int id : ROWS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new UserSettingClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    for (int id : ROWS) {
      source.findViewById(id).setOnClickListener(null);
    }
    target.tvStudy = null;
    target = null;
  }
}
