/*
 * Binds SplashActivity's image and skip-label views to its fields and sends taps on either view to
 * its onViewClicked through debouncing click listeners. unbind reverses every assignment and can
 * run only once per binding.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View imgSplashView;

  private View tvTimeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root in which both ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_splash, "field 'imgSplash' and method 'onViewClicked'");
    target.imgSplash = Utils.castView(view, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    imgSplashView = view;
    // A DebouncingOnClickListener drops extra clicks that arrive immediately after one is handled,
    // so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", SuperTextView.class);
    tvTimeView = view;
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
    SplashActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.tvTime = null;

    // Listeners are removed before the view references are dropped, so no click can reach the
    // cleared activity.
    imgSplashView.setOnClickListener(null);
    imgSplashView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
