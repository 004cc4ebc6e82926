/*
 * Binds MjMineFragment's six view fields from its inflated layout and routes clicks on four
 * order-entry views to the fragment's shared onViewClicked, which tells them apart by view id.
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind then
 * nulls the fragment fields and may be called only once.
 */
package com.hf.firefox.op.fragment.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MjMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private MjMineFragment target;

  private View linearOrderAllView;

  private View linearOrderPayView;

  private View linearOrderReceivingView;

  private View linearOrderReturnView;

  @UiThread
  public MjMineFragment_ViewBinding(final MjMineFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from source or of another class makes this lookup throw, so the layout must
    // contain every id bound here.
    target.imgManIcon = Utils.findRequiredViewAsType(source, R.id.img_man_icon, "field 'imgManIcon'", CircleImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.cardViewOrder = Utils.findRequiredViewAsType(source, R.id.card_view_order, "field 'cardViewOrder'", CardView.class);
    target.recylerListTool = Utils.findRequiredViewAsType(source, R.id.recyler_list_tool, "field 'recylerListTool'", RecyclerView.class);
    // The local view variable is reused for each clickable view, so each one is stored in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.linear_order_all, "method 'onViewClicked'");
    linearOrderAllView = view;
    // Debouncing ignores a second click arriving before the first is dispatched, so one quick
    // double tap cannot open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_pay, "method 'onViewClicked'");
    linearOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_receiving, "method 'onViewClicked'");
    linearOrderReceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_return, "method 'onViewClicked'");
    linearOrderReturnView = view;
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
    MjMineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so a repeated unbind throws at the check above instead of
    // dereferencing the already-nulled view fields.
    this.target = null;

    target.imgManIcon = null;
    target.tvUserPhone = null;
    target.tvUserName = null;
    target.linearTop = null;
    target.cardViewOrder = null;
    target.recylerListTool = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // fragment, and a view kept past unbind would otherwise still call into it.
    linearOrderAllView.setOnClickListener(null);
    linearOrderAllView = null;
    linearOrderPayView.setOnClickListener(null);
    linearOrderPayView = null;
    linearOrderReceivingView.setOnClickListener(null);
    linearOrderReceivingView = null;
    linearOrderReturnView.setOnClickListener(null);
    linearOrderReturnView = null;
  }
}
