/*
 * Binds SetPasswordActivity's input, submit button and visibility icon, and routes clicks on the
 * button and the icon to onViewClicked through debounced listeners. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View btnCommitClickable;

  private View yesNoseeClickable;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Looks views up from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The input needs no listener, so it only gets a required lookup that also checks the type.
    target.stringInput = Utils.findRequiredViewAsType(source, R.id.string_input, "field 'stringInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickable = view;
    // Debouncing keeps a quick double tap from submitting the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_nosee, "field 'yes_nosee' and method 'onViewClicked'");
    target.yes_nosee = Utils.castView(view, R.id.yes_nosee, "field 'yes_nosee'", ImageView.class);
    yesNoseeClickable = view;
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
    SetPasswordActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stringInput = null;
    target.btnCommit = null;
    target.yes_nosee = null;

    // The kept views let unbind detach listeners that hold the activity through the captured
    // target.
    btnCommitClickable.setOnClickListener(null);
    btnCommitClickable = null;
    yesNoseeClickable.setOnClickListener(null);
    yesNoseeClickable = null;
  }
}
