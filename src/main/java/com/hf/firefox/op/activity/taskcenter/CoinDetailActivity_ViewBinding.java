/*
 * Connects CoinDetailActivity to its layout. The constructor finds the required recy_text,
 * rv_list, srl_footer and srl_fresh views in a source view, writes them into the activity's bound
 * fields and routes recy_text clicks to onViewClicked; unbind reverses all of this.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CoinDetailActivity_ViewBinding implements Unbinder {
  private CoinDetailActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the activity fields are
   * cleared.
   */
  private View recyTextView;

  @UiThread
  public CoinDetailActivity_ViewBinding(CoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailActivity_ViewBinding(final CoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the
    // found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyText = null;
    target.rvList = null;
    target.srlFooter = null;
    target.srlFresh = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
