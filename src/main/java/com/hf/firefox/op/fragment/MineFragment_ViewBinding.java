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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's views and click handlers. Each clickable view is kept in a field so unbind
 * can detach its listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View recyTextView;

  private View headView;

  private View speedView;

  private View sesameView;

  private View daysView;

  private View couponView;

  private View taskCenterView;

  private View helpView;

  private View ivToolbarSubView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.manIcon = Utils.findRequiredViewAsType(source, R.id.man_icon, "field 'manIcon'", CircleImageView.class);
    target.nameWoaps = Utils.findRequiredViewAsType(source, R.id.name_woaps, "field 'nameWoaps'", TextView.class);
    target.phonMnu = Utils.findRequiredViewAsType(source, R.id.phon_mnu, "field 'phonMnu'", TextView.class);
    target.srl_fresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srl_fresh'", SmartRefreshLayout.class);
    // recy_text is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recy_text' and method 'onViewClicked'");
    target.recy_text = Utils.castView(view, R.id.recy_text, "field 'recy_text'", TextView.class);
    recyTextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_count = Utils.findRequiredViewAsType(source, R.id.fragment_count, "field 'fragment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_view, "method 'onViewClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_view, "method 'onViewClicked'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sesame_view, "method 'onViewClicked'");
    sesameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.days_view, "method 'onViewClicked'");
    daysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_center_view, "method 'onViewClicked'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_view, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_sub, "method 'onViewClicked'");
    ivToolbarSubView = view;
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
    MineFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails the check above.
    this.target = null;

    target.manIcon = null;
    target.nameWoaps = null;
    target.phonMnu = null;
    target.srl_fresh = null;
    target.recy_text = null;
    target.fragment_count = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
    headView.setOnClickListener(null);
    headView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    sesameView.setOnClickListener(null);
    sesameView = null;
    daysView.setOnClickListener(null);
    daysView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    ivToolbarSubView.setOnClickListener(null);
    ivToolbarSubView = null;
  }
}
