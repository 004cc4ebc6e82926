/*
 * Binds SetActivity's views to its fields and sends clicks on seven rows to
 * SetActivity.onViewClicked, while the version and password-label TextViews are only bound. The
 * one-argument constructor looks views up in the window's decor view. Each clickable view is also
 * kept in this object so unbind can detach its listener. unbind nulls the activity's fields and
 * these references, and it may run only once.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, and that null is the guard against a second unbind.
   */
  private SetActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View abotuViewClickable;

  private View hezouClickable;

  private View resetClickable;

  private View opinionClickable;

  private View praiseClickable;

  private View editionClickable;

  private View outClickable;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the whole window's decor view as the root for every lookup, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.abotu_view, "field 'abotuView' and method 'onViewClicked'");
    // castView throws if the view is not the declared type, for example if the layout changed this
    // row from a RelativeLayout.
    target.abotuView = Utils.castView(view, R.id.abotu_view, "field 'abotuView'", RelativeLayout.class);
    abotuViewClickable = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which tells the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_hezou, "field 'setHezou' and method 'onViewClicked'");
    target.setHezou = Utils.castView(view, R.id.set_hezou, "field 'setHezou'", RelativeLayout.class);
    hezouClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_reset, "field 'setReset' and method 'onViewClicked'");
    target.setReset = Utils.castView(view, R.id.set_reset, "field 'setReset'", RelativeLayout.class);
    resetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_opiniom, "field 'setOpiniom' and method 'onViewClicked'");
    target.setOpiniom = Utils.castView(view, R.id.set_opiniom, "field 'setOpiniom'", RelativeLayout.class);
    opinionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_praise, "field 'setPraise' and method 'onViewClicked'");
    target.setPraise = Utils.castView(view, R.id.set_praise, "field 'setPraise'", RelativeLayout.class);
    praiseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edition, "field 'setEdition' and method 'onViewClicked'");
    target.setEdition = Utils.castView(view, R.id.set_edition, "field 'setEdition'", RelativeLayout.class);
    editionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_out, "field 'setOut' and method 'onViewClicked'");
    target.setOut = Utils.castView(view, R.id.set_out, "field 'setOut'", Button.class);
    outClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so a single lookup that also checks the type is enough.
    target.set_reset_string = Utils.findRequiredViewAsType(source, R.id.set_reset_string, "field 'set_reset_string'", TextView.class);
    target.view_code = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'view_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abotuView = null;
    target.setHezou = null;
    target.setReset = null;
    target.setOpiniom = null;
    target.setPraise = null;
    target.setEdition = null;
    target.setOut = null;
    target.set_reset_string = null;
    target.view_code = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    abotuViewClickable.setOnClickListener(null);
    abotuViewClickable = null;
    hezouClickable.setOnClickListener(null);
    hezouClickable = null;
    resetClickable.setOnClickListener(null);
    resetClickable = null;
    opinionClickable.setOnClickListener(null);
    opinionClickable = null;
    praiseClickable.setOnClickListener(null);
    praiseClickable = null;
    editionClickable.setOnClickListener(null);
    editionClickable = null;
    outClickable.setOnClickListener(null);
    outClickable = null;
  }
}
