/*
 * Binds the order screen's tab layout, pager, empty view and retry text to the activity's fields
 * by view id. No click listeners are attached here, because the activity sets the retry click
 * itself, so unbind only has to clear the four fields. Each binding can be unbound once.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjMyOrderActivity_ViewBinding implements Unbinder {
  private MjMyOrderActivity target;

  /**
   * Without an explicit root, views are looked up under the activity window's decor view.
   */
  @UiThread
  public MjMyOrderActivity_ViewBinding(MjMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjMyOrderActivity_ViewBinding(MjMyOrderActivity target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", TabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.recyText = Utils.findRequiredViewAsType(source, R.id.recy_text, "field 'recyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MjMyOrderActivity target = this.target;
    // target serves as the bound flag. After the first unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.orderPager = null;
    target.empty_view = null;
    target.recyText = null;
  }
}
