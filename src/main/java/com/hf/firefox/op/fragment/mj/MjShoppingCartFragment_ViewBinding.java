/*
 * Binds the fragment's views by id into its fields, sends clicks on three views to onViewClicked,
 * and undoes all of it on unbind. Each lookup fails at once, with a message naming the field or
 * method, if the layout lacks the id. The three click targets are kept in their own fields so
 * unbind can detach their listeners. tv_refresh has no fragment field and is reached only through
 * tvRefreshView.
 */
package com.hf.firefox.op.fragment.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MjShoppingCartFragment_ViewBinding implements Unbinder {
  private MjShoppingCartFragment target;

  private View linearSelectView;

  private View tvSettlementView;

  private View tvRefreshView;

  @UiThread
  public MjShoppingCartFragment_ViewBinding(final MjShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_select, "field 'linearSelect' and method 'onViewClicked'");
    target.linearSelect = Utils.castView(view, R.id.linear_select, "field 'linearSelect'", LinearLayout.class);
    linearSelectView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.relatBottom = Utils.findRequiredViewAsType(source, R.id.relat_bottom, "field 'relatBottom'", RelativeLayout.class);
    target.llNoNetworkView = Utils.findRequiredViewAsType(source, R.id.ll_no_network_view, "field 'llNoNetworkView'", LinearLayout.class);
    // The lookup is still required because onViewClicked handles this id, even though no field
    // holds the view.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MjShoppingCartFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null just below; it must be
    // called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.linearSelect = null;
    target.tvSettlement = null;
    target.tvAllMoney = null;
    target.recyclerList = null;
    target.srlFresh = null;
    target.relatBottom = null;
    target.llNoNetworkView = null;

    // Removing the listeners drops their references to the fragment held by the anonymous click
    // handlers.
    linearSelectView.setOnClickListener(null);
    linearSelectView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
