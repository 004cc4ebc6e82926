/*
 * Fills HelpFragment's three view fields with views looked up by id in a given root view, and
 * unbind sets them back to null. Once unbound, recyclerList is null, so HelpFragment's helpContent
 * ignores replies that arrive later.
 */
package com.hf.firefox.op.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this lookup throw, with the quoted field name
    // in the message.
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.recy_text = Utils.findRequiredViewAsType(source, R.id.recy_text, "field 'recy_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlFresh = null;
    target.recyclerList = null;
    target.recy_text = null;
  }
}
