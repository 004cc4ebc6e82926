package com.hf.firefox.op.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds only the list and retry text, with no click listeners, so unbind just clears the two
 * fields. A second unbind throws.
 */
public class MsgActiveFragment_ViewBinding implements Unbinder {
  private MsgActiveFragment target;

  @UiThread
  public MsgActiveFragment_ViewBinding(MsgActiveFragment target, View source) {
    this.target = target;

    target.listMgs = Utils.findRequiredViewAsType(source, R.id.list_mgs, "field 'listMgs'", SwipeMenuRecyclerView.class);
    target.recy_text = Utils.findRequiredViewAsType(source, R.id.recy_text, "field 'recy_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMgs = null;
    target.recy_text = null;
  }
}
