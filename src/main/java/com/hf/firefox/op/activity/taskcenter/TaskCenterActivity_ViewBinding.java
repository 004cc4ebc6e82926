/*
 * Wires TaskCenterActivity's views to its layout and click handler, in the form ButterKnife
 * generates. The constructor looks up each view by id under the source view and stores typed
 * references into the activity's fields. Clicks on eight views are routed to the activity's single
 * onViewClicked, which tells them apart by id. The clickable views are also kept here so unbind
 * can detach their listeners later. Binding needs the layout already in place, and unbind may run
 * only once, since a second call throws.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private TaskCenterActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity, because unbind clears
   * the activity's fields first and still needs these views to remove their listeners.
   */
  private View imgCoinDetailView;
  private View tvCashWithdrawalView;
  private View tvLuckDrawView;
  private View tvAuthenticationView;
  private View tvDaikuaiSuccessView;
  private View tvHuaikuaiSuccessView;
  private View tvDaikuanRefuseView;
  /**
   * The toolbar subtitle only gets a click listener and the activity has no field for it, so
   * unbind has nothing to clear on the activity for this view.
   */
  private View toolbarSubtitleView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // under source. castView throws if the view is not an ImageView. The same local view variable
    // is reused for each clickable view below.
    view = Utils.findRequiredView(source, R.id.img_coin_detail, "field 'imgCoinDetail' and method 'onViewClicked'");
    target.imgCoinDetail = Utils.castView(view, R.id.img_coin_detail, "field 'imgCoinDetail'", ImageView.class);
    imgCoinDetailView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so very rapid repeats reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the clicked view, so adding a clickable
        // view means adding a matching id case in the activity.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step; no listener is set and no reference is
    // kept here.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvSignCountDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_count_date, "field 'tvSignCountDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'tvCashWithdrawal' and method 'onViewClicked'");
    target.tvCashWithdrawal = Utils.castView(view, R.id.tv_cash_withdrawal, "field 'tvCashWithdrawal'", SuperTextView.class);
    tvCashWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCheckIn = Utils.findRequiredViewAsType(source, R.id.rv_check_in, "field 'rvCheckIn'", RecyclerView.class);
    target.tvLuckCount = Utils.findRequiredViewAsType(source, R.id.tv_luck_count, "field 'tvLuckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_luck_draw, "field 'tvLuckDraw' and method 'onViewClicked'");
    target.tvLuckDraw = Utils.castView(view, R.id.tv_luck_draw, "field 'tvLuckDraw'", SuperTextView.class);
    tvLuckDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerfectInfoCoin = Utils.findRequiredViewAsType(source, R.id.tv_perfect_info_coin, "field 'tvPerfectInfoCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
    target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", SuperTextView.class);
    tvAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaikuaiSuccessCoin = Utils.findRequiredViewAsType(source, R.id.tv_daikuai_success_coin, "field 'tvDaikuaiSuccessCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daikuai_success, "field 'tvDaikuaiSuccess' and method 'onViewClicked'");
    target.tvDaikuaiSuccess = Utils.castView(view, R.id.tv_daikuai_success, "field 'tvDaikuaiSuccess'", SuperTextView.class);
    tvDaikuaiSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuaikuanSuccessCoin = Utils.findRequiredViewAsType(source, R.id.tv_huaikuan_success_coin, "field 'tvHuaikuanSuccessCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_huaikuai_success, "field 'tvHuaikuaiSuccess' and method 'onViewClicked'");
    target.tvHuaikuaiSuccess = Utils.castView(view, R.id.tv_huaikuai_success, "field 'tvHuaikuaiSuccess'", SuperTextView.class);
    tvHuaikuaiSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuaikuanRefuseCoin = Utils.findRequiredViewAsType(source, R.id.tv_huaikuan_refuse_coin, "field 'tvHuaikuanRefuseCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daikuan_refuse, "field 'tvDaikuanRefuse' and method 'onViewClicked'");
    target.tvDaikuanRefuse = Utils.castView(view, R.id.tv_daikuan_refuse, "field 'tvDaikuanRefuse'", SuperTextView.class);
    tvDaikuanRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvListProduct = Utils.findRequiredViewAsType(source, R.id.rv_list_product, "field 'rvListProduct'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    // The description names only the method, because no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "method 'onViewClicked'");
    toolbarSubtitleView = view;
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
    TaskCenterActivity target = this.target;
    // Calling unbind a second time fails here with an exception rather than clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity once unbind returns.
    this.target = null;

    // After this point any activity code that reads these fields sees null, so view access must
    // stop before unbind.
    target.imgCoinDetail = null;
    target.tvCoin = null;
    target.tvCash = null;
    target.tvSignCountDate = null;
    target.tvCashWithdrawal = null;
    target.rvCheckIn = null;
    target.tvLuckCount = null;
    target.tvLuckDraw = null;
    target.tvPerfectInfoCoin = null;
    target.tvAuthentication = null;
    target.tvDaikuaiSuccessCoin = null;
    target.tvDaikuaiSuccess = null;
    target.tvHuaikuanSuccessCoin = null;
    target.tvHuaikuaiSuccess = null;
    target.tvHuaikuanRefuseCoin = null;
    target.tvDaikuanRefuse = null;
    target.rvListProduct = null;
    target.srlFresh = null;

    // Passing null removes the listener, which holds the activity through its captured target, so
    // the views no longer keep the activity reachable.
    imgCoinDetailView.setOnClickListener(null);
    imgCoinDetailView = null;
    tvCashWithdrawalView.setOnClickListener(null);
    tvCashWithdrawalView = null;
    tvLuckDrawView.setOnClickListener(null);
    tvLuckDrawView = null;
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
    tvDaikuaiSuccessView.setOnClickListener(null);
    tvDaikuaiSuccessView = null;
    tvHuaikuaiSuccessView.setOnClickListener(null);
    tvHuaikuaiSuccessView = null;
    tvDaikuanRefuseView.setOnClickListener(null);
    tvDaikuanRefuseView = null;
    toolbarSubtitleView.setOnClickListener(null);
    toolbarSubtitleView = null;
  }
}
