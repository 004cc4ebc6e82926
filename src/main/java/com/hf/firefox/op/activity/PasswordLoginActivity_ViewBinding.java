/*
 * Connects PasswordLoginActivity to its layout. The constructor finds each view by id, casts it
 * and assigns it to the activity's field, then attaches click listeners to the eye icon, the
 * submit button and the forget link, all calling onViewClicked. It keeps those three views so
 * unbind can detach their listeners later. unbind clears the fields and listeners and works only
 * once.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View yesNoseeView;

  private View btnCommitView;

  private View textForgetView;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type, using the quoted text in the
    // message.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    target.passwInput = Utils.findRequiredViewAsType(source, R.id.passw_input, "field 'passwInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yes_nosee, "field 'yesNosee' and method 'onViewClicked'");
    target.yesNosee = Utils.castView(view, R.id.yes_nosee, "field 'yesNosee'", ImageView.class);
    yesNoseeView = view;
    // The debouncing listener ignores clicks that arrive too quickly after another, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget, "field 'textForget' and method 'onViewClicked'");
    target.textForget = Utils.castView(view, R.id.text_forget, "field 'textForget'", TextView.class);
    textForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // Nulling target marks the bindings as cleared, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInput = null;
    target.passwInput = null;
    target.yesNosee = null;
    target.btnCommit = null;
    target.textForget = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    yesNoseeView.setOnClickListener(null);
    yesNoseeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    textForgetView.setOnClickListener(null);
    textForgetView = null;
  }
}
