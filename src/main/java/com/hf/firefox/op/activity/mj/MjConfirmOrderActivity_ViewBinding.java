/*
 * Connects the confirm-order activity's views to its fields and routes three clickable views to
 * its onViewClicked. The constructor looks each view up by id under the given root and fails at
 * once if one is missing or of the wrong type, while unbind reverses the work by nulling the
 * fields and removing the listeners. The clickable views are kept in fields so unbind can reach
 * them after the lookup. A second unbind throws, since the target reference is cleared on the
 * first.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjConfirmOrderActivity_ViewBinding implements Unbinder {
  private MjConfirmOrderActivity target;

  private View relatAddressView;
  private View linearCouponView;
  private View btTvConfirmView;

  @UiThread
  public MjConfirmOrderActivity_ViewBinding(MjConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjConfirmOrderActivity_ViewBinding(final MjConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.recylerList = Utils.findRequiredViewAsType(source, R.id.recyler_list, "field 'recylerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relat_address, "method 'onViewClicked'");
    relatAddressView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, which keeps one
    // fast double tap from starting two activities or two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_coupon, "method 'onViewClicked'");
    linearCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tv_confirm, "method 'onViewClicked'");
    btTvConfirmView = view;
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
    MjConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imgNext = null;
    target.tvAllPrice = null;
    target.tvPayAmount = null;
    target.recylerList = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    relatAddressView.setOnClickListener(null);
    relatAddressView = null;
    linearCouponView.setOnClickListener(null);
    linearCouponView = null;
    btTvConfirmView.setOnClickListener(null);
    btTvConfirmView = null;
  }
}
