/*
 * Looks up the home fragment's views in the given root view, stores them in the fragment's fields,
 * and routes clicks on three of them to the fragment's single onViewClicked handler through
 * debouncing listeners. The constructor does all binding at once, and unbind reverses it by
 * nulling the fragment's view fields, detaching the three listeners and dropping its own
 * references. Calls must come in that order, and unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.hf.firefox.op.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.hf.firefox.op.views.RoundRectImageView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can detach the click listener; unbind nulls the fragment's own field first, so
   * this is the handle used there.
   */
  private View tvMsgClickView;

  private View ivAdBannerClickView;

  private View recyTextClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view is not of the stated
    // type, and the quoted text names the field in that error.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.barNeterror = Utils.findRequiredViewAsType(source, R.id.bar_neterror, "field 'barNeterror'", RelativeLayout.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    View view;
    // Looked up as a plain View first so the same instance serves both the typed field and the
    // listener; the description also names the click method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgClickView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so the
    // fragment's one handler can tell which of the three views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgTag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tag, "field 'tvMsgTag'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", VerticalTextview.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_banner, "field 'ivAdBanner' and method 'onViewClicked'");
    target.ivAdBanner = Utils.castView(view, R.id.iv_ad_banner, "field 'ivAdBanner'", RoundRectImageView.class);
    ivAdBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is applied.
    target.viewAdGoneView = Utils.findRequiredView(source, R.id.view_ad_gone_view, "field 'viewAdGoneView'");
    target.llProductArticle = Utils.findRequiredViewAsType(source, R.id.ll_product_article, "field 'llProductArticle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextClickView = view;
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
    HomeFragment target = this.target;
    // Reading target into a local before clearing the field lets the nulling below proceed while
    // still rejecting a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvHomeName = null;
    target.barNeterror = null;
    target.srlFresh = null;
    target.tvMsg = null;
    target.tvMsgTag = null;
    target.banner = null;
    target.marqueeText = null;
    target.llFunction = null;
    target.ivAdBanner = null;
    target.viewAdGoneView = null;
    target.llProductArticle = null;
    target.recyText = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they
    // captured through the final target parameter.
    tvMsgClickView.setOnClickListener(null);
    tvMsgClickView = null;
    ivAdBannerClickView.setOnClickListener(null);
    ivAdBannerClickView = null;
    recyTextClickView.setOnClickListener(null);
    recyTextClickView = null;
  }
}
