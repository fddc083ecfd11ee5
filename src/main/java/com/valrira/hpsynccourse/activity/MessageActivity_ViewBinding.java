package com.valrira.hpsynccourse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.MessageClickListener;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;
  public View[] views;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;
    views = new View[] {
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_news, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_teacher_message, "method 'onClick'")};
    for (View view : views) {
      view.setOnClickListener(new MessageClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
