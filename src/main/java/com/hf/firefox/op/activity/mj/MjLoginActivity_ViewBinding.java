/*
 * Binds the login screen's views to the activity's fields and sends clicks from three views to the
 * activity's single onViewClicked handler. The two-argument constructor looks each view up by id
 * under the given root; the one-argument form uses the window's decor view as that root. The
 * clickable views are also kept here so that unbind can detach their listeners after it nulls the
 * activity's fields. Each binding can be unbound once; a second call throws.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjLoginActivity_ViewBinding implements Unbinder {
  private MjLoginActivity target;

  /**
   * Kept separately from target.tvCode so that unbind can still reach the view to remove its
   * listener.
   */
  private View tvCodeView;

  private View textXieyiView;

  private View sumbitView;

  @UiThread
  public MjLoginActivity_ViewBinding(MjLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjLoginActivity_ViewBinding(final MjLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast,
    // not searched twice.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener passes the clicked view to onViewClicked, so one handler can serve
    // all three sources by checking which view it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xieyi, "field 'textXieyi' and method 'onViewClicked'");
    target.textXieyi = Utils.castView(view, R.id.text_xieyi, "field 'textXieyi'", TextView.class);
    textXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is only a click source; the activity has no field for it, so it is never
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_sumbit, "method 'onViewClicked'");
    sumbitView = view;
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
    MjLoginActivity target = this.target;
    // A null target marks the binding as already cleared, so a repeated unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.textXieyi = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    textXieyiView.setOnClickListener(null);
    textXieyiView = null;
    sumbitView.setOnClickListener(null);
    sumbitView = null;
  }
}
