/*
 * Connects MainActivity's bound fields and its click handler to views found in the layout, and
 * clears them again. The one-argument constructor searches the window's decor view. The lookups
 * fail with an exception when a view is missing or has the wrong type. unbind is allowed only
 * once: it clears the fields, then drops the click listener.
 */
package com.hf.firefox.op;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View recyTextClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.llNoNetworkView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'llNoNetworkView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextClickView = view;
    // Debouncing drops clicks that arrive in quick succession, then forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoNetworkView = null;
    target.recyText = null;
    target.mTabHost = null;

    // Detaching the listener stops later clicks from calling into the released activity.
    recyTextClickView.setOnClickListener(null);
    recyTextClickView = null;
  }
}
