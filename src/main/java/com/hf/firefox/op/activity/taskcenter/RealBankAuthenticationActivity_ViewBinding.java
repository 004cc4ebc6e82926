/*
 * Binds the bank-details screen's views and clicks to a RealBankAuthenticationActivity. The
 * constructor looks up two EditTexts and a TextView by id and stores them in the activity's
 * fields. It also attaches debounced click listeners to ll_select_bank and tv_sure, and both
 * forward the tapped view to onViewClicked. unbind undoes this and can run only once: it nulls the
 * activity fields and detaches both listeners.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class RealBankAuthenticationActivity_ViewBinding implements Unbinder {
  private RealBankAuthenticationActivity target;

  private View llSelectBankView;

  private View tvSureView;

  @UiThread
  public RealBankAuthenticationActivity_ViewBinding(RealBankAuthenticationActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealBankAuthenticationActivity_ViewBinding(final RealBankAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
    llSelectBankView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the one shared handler can tell the two sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    RealBankAuthenticationActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankNumber = null;
    target.tvBank = null;
    target.etPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    llSelectBankView.setOnClickListener(null);
    llSelectBankView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
