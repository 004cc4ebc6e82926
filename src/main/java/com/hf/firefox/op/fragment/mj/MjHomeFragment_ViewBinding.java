/*
 * Wires an inflated MjHomeFragment layout to the fragment: the constructor looks up eight views by
 * id, stores each in a fragment field, and attaches a click listener on recy_text that forwards to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listener, and it may
 * run only once per binding.
 */
package com.hf.firefox.op.fragment.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wihaohao.PageGridView;
import com.youth.banner.Banner;

public class MjHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second call is detected.
   */
  private MjHomeFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View recyTextView;

  @UiThread
  public MjHomeFragment_ViewBinding(final MjHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the named
    // class, so a layout missing one of these views fails here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpClassifyGridView = Utils.findRequiredViewAsType(source, R.id.vp_classify_grid_view, "field 'vpClassifyGridView'", PageGridView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.recylerListSelectedBrands = Utils.findRequiredViewAsType(source, R.id.recyler_list_selected_brands, "field 'recylerListSelectedBrands'", RecyclerView.class);
    target.recylerListTopics = Utils.findRequiredViewAsType(source, R.id.recyler_list_topics, "field 'recylerListTopics'", RecyclerView.class);
    target.recylerListHot = Utils.findRequiredViewAsType(source, R.id.recyler_list_hot, "field 'recylerListHot'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    recyTextView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // dispatched, so a fast double tap reaches onViewClicked once.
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
    MjHomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a second unbind throws at the check above instead of reaching
    // the nulled listener field.
    this.target = null;

    target.banner = null;
    target.vpClassifyGridView = null;
    target.appBar = null;
    target.tvHomeName = null;
    target.recylerListSelectedBrands = null;
    target.recylerListTopics = null;
    target.recylerListHot = null;
    target.srlFresh = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
