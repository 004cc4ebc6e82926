/*
 * Binds the coupon screen's empty-state view and network-error layout to the activity's fields. It
 * also attaches a click listener to recy_text that calls the activity's onViewClicked. recy_text
 * is kept only as a click source and is not stored on the activity. unbind clears the fields and
 * the listener and may run only once.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.hf.firefox.op.views.EmptyMjView;

public class MjMyCouponActivity_ViewBinding implements Unbinder {
  private MjMyCouponActivity target;

  private View recyTextView;

  @UiThread
  public MjMyCouponActivity_ViewBinding(MjMyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjMyCouponActivity_ViewBinding(final MjMyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.emptyMjView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyMjView'", EmptyMjView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", LinearLayout.class);
    // recy_text has no field on the activity. It is looked up only so that a click listener can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    recyTextView = view;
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
    MjMyCouponActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyMjView = null;
    target.networkErrorView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
