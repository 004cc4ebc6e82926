/*
 * Binds MjThematicActiveActivity's header and list fields and sends recy_text clicks, debounced,
 * to onViewClicked. It keeps the recy_text view so unbind can remove its listener. unbind clears
 * the activity's fields and throws if called a second time.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class MjThematicActiveActivity_ViewBinding implements Unbinder {
  private MjThematicActiveActivity target;

  private View recyTextView;

  @UiThread
  public MjThematicActiveActivity_ViewBinding(MjThematicActiveActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjThematicActiveActivity_ViewBinding(final MjThematicActiveActivity target, View source) {
    this.target = target;

    View view;
    target.relatHeader = Utils.findRequiredViewAsType(source, R.id.relat_header, "field 'relatHeader'", RelativeLayout.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    // recy_text is wired only for its click; no activity field receives it, and the lookup throws
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    recyTextView = view;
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
    MjThematicActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatHeader = null;
    target.recyclerList = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
