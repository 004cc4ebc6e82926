/*
 * Binds the loan fragment's six views from the root view into its fields and routes clicks on the
 * refresh text to the fragment's no-argument onViewClicked through a debouncing listener. unbind
 * undoes this once: it clears the target, nulls the fields and detaches the listener, and a
 * repeated call throws.
 */
package com.hf.firefox.op.fragment;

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
import com.hf.firefox.op.screenlib.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field has been nulled.
   */
  private View tvRefreshClickView;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time, with the quoted field name
    // in the error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'recyclerView'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.llNoNetworkView = Utils.findRequiredViewAsType(source, R.id.ll_no_network_view, "field 'llNoNetworkView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshClickView = view;
    // The listener ignores rapid repeat clicks and calls the handler without the view, since only
    // this one view is routed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // The local copy lets the fields be cleared while a second unbind still finds the target null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.recyclerView = null;
    target.srlFresh = null;
    target.srlFooter = null;
    target.llNoNetworkView = null;
    target.tvRefresh = null;

    // Removing the listener drops its captured reference to the fragment.
    tvRefreshClickView.setOnClickListener(null);
    tvRefreshClickView = null;
  }
}
