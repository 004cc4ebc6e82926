/*
 * Binds MjOrderFragment's list and refresh layout from its inflated view and forwards recy_text
 * clicks to onViewClicked through a debouncing listener. unbind clears both fields and the
 * listener, and throws if it is called again.
 */
package com.hf.firefox.op.fragment.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MjOrderFragment_ViewBinding implements Unbinder {
  private MjOrderFragment target;

  /**
   * Held so unbind can detach the listener, which references the fragment.
   */
  private View recyTextView;

  @UiThread
  public MjOrderFragment_ViewBinding(final MjOrderFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view has another class.
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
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
    MjOrderFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a second unbind fails at the check above.
    this.target = null;

    target.recyclerList = null;
    target.srlFresh = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
