/*
 * Finds the iv_back view in the source layout and sets on it a MessageClickListener built with
 * this binding and the target activity. unbind clears the target, removes that listener and drops
 * the view.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.hpsynccourse.R;

import app.listeners.MessageClickListener;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;
  public View back;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;
    back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    back.setOnClickListener(new MessageClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Removing the listener breaks the view's path to the activity through it.
    back.setOnClickListener(null);
    back = null;
  }
}
