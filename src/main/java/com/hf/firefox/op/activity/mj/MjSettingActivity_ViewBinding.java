/*
 * Connects MjSettingActivity to its layout. It finds each required view, casts it into the
 * activity's fields and attaches debouncing click listeners that forward to onViewClicked. All
 * four clickable views are also kept here, including set_out, which has no activity field, so
 * unbind can detach their listeners. unbind may run only once; it clears the activity's fields and
 * its own references.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjSettingActivity_ViewBinding implements Unbinder {
  private MjSettingActivity target;

  private View setOpiniomView;

  private View setPraiseView;

  private View setEditionView;

  private View setOutView;

  @UiThread
  public MjSettingActivity_ViewBinding(MjSettingActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjSettingActivity_ViewBinding(final MjSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.set_opiniom, "field 'setOpiniom' and method 'onViewClicked'");
    target.setOpiniom = Utils.castView(view, R.id.set_opiniom, "field 'setOpiniom'", RelativeLayout.class);
    setOpiniomView = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a fast
    // double tap opens one dialog or screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_praise, "field 'setPraise' and method 'onViewClicked'");
    target.setPraise = Utils.castView(view, R.id.set_praise, "field 'setPraise'", RelativeLayout.class);
    setPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_edition, "field 'setEdition' and method 'onViewClicked'");
    target.setEdition = Utils.castView(view, R.id.set_edition, "field 'setEdition'", RelativeLayout.class);
    setEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_code = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'view_code'", TextView.class);
    // set_out is looked up only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.set_out, "method 'onViewClicked'");
    setOutView = view;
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
    MjSettingActivity target = this.target;
    // Guards against a second unbind: target is nulled right after, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setOpiniom = null;
    target.setPraise = null;
    target.setEdition = null;
    target.view_code = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    setOpiniomView.setOnClickListener(null);
    setOpiniomView = null;
    setPraiseView.setOnClickListener(null);
    setPraiseView = null;
    setEditionView.setOnClickListener(null);
    setEditionView = null;
    setOutView.setOnClickListener(null);
    setOutView = null;
  }
}
