/*
 * Binds CollectArticleFragement's @BindView fields to views in its inflated layout, and routes
 * clicks on recy_text to onViewClicked through a debouncing listener. The constructor fails if any
 * of the four views is missing or of the wrong type. unbind clears the fields and the listener and
 * may run only once per binding.
 */
package com.hf.firefox.op.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectArticleFragement_ViewBinding implements Unbinder {
  private CollectArticleFragement target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's recy_text field is
   * cleared.
   */
  private View recyTextView;

  @UiThread
  public CollectArticleFragement_ViewBinding(final CollectArticleFragement target, View source) {
    this.target = target;

    View view;
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", SwipeMenuRecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recy_text' and method 'onViewClicked'");
    target.recy_text = Utils.castView(view, R.id.recy_text, "field 'recy_text'", TextView.class);
    recyTextView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so a double
    // tap triggers only one reload.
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
    CollectArticleFragement target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productList = null;
    target.srlFresh = null;
    target.srlFooter = null;
    target.recy_text = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
