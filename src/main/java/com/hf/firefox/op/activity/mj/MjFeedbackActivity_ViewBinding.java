/*
 * Connects the feedback activity's two text fields and commit button to its fields and routes
 * button clicks to onViewClicked. unbind nulls the fields, removes the listener and throws if
 * called a second time.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjFeedbackActivity_ViewBinding implements Unbinder {
  private MjFeedbackActivity target;

  private View btnCommitView;

  @UiThread
  public MjFeedbackActivity_ViewBinding(MjFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjFeedbackActivity_ViewBinding(final MjFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The commit button is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MjFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etPhone = null;
    target.btnCommit = null;

    // Removing the listener drops its reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
