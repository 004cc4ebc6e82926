/*
 * Connects the fragment's bound fields to views found in the inflated root and routes taps on the
 * refresh text to onViewClicked. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.hf.firefox.op.fragment.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjClassifyFragment_ViewBinding implements Unbinder {
  private MjClassifyFragment target;

  /**
   * Kept so unbind can remove the click listener after target.tvRefresh has been set to null.
   */
  private View tvRefreshView;

  @UiThread
  public MjClassifyFragment_ViewBinding(final MjClassifyFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the layout lacks the id, naming the field in the
    // message; imgTopHeader is not bound here.
    target.recyclerListFirst = Utils.findRequiredViewAsType(source, R.id.recycler_list_first, "field 'recyclerListFirst'", RecyclerView.class);
    target.recyclerListSecond = Utils.findRequiredViewAsType(source, R.id.recycler_list_second, "field 'recyclerListSecond'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // Debouncing wrapper: a rapid double tap yields one onViewClicked call, so one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoNetworkView = Utils.findRequiredViewAsType(source, R.id.ll_no_network_view, "field 'llNoNetworkView'", LinearLayout.class);
    target.linearClassify = Utils.findRequiredViewAsType(source, R.id.linear_classify, "field 'linearClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MjClassifyFragment target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerListFirst = null;
    target.recyclerListSecond = null;
    target.tvRefresh = null;
    target.llNoNetworkView = null;
    target.linearClassify = null;

    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
