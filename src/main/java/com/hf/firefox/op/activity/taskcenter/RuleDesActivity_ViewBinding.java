/*
 * Connects RuleDesActivity to its layout. The constructor assigns rvList and srlFresh from the
 * view tree and attaches a debounced click listener on recy_text that calls onViewClicked. unbind
 * clears both fields and the listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RuleDesActivity_ViewBinding implements Unbinder {
  private RuleDesActivity target;

  private View recyTextView;

  @UiThread
  public RuleDesActivity_ViewBinding(RuleDesActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleDesActivity_ViewBinding(final RuleDesActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    // The description string names the bound method in the error thrown when recy_text is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    recyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call hits the check above.
    this.target = null;

    target.rvList = null;
    target.srlFresh = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
