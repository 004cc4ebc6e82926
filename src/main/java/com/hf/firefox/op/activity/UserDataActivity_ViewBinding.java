/*
 * Assigns each UserDataActivity field the view with the matching id, cast to the field's declared
 * type. Six clickable views are routed to one onViewClicked(View), which is passed the tapped
 * view, so a single handler serves them all. Three of those clickables are also stored as fields;
 * the house, car and avatar rows only get a listener. Every clickable is kept here so unbind() can
 * remove its listener after it nulls each field, and unbind() may run only once.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserDataActivity's views; taps on the tabs, the house, car and education rows and the
 * avatar go to onViewClicked.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * Kept only so unbind can remove the view's listener; the same holds for the five view fields
   * below.
   */
  private View zhTextView;

  private View gerenTextView;

  private View viewJiaoyuView;

  private View homeViewsView;

  private View carHavesView;

  private View iconHeadrView;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one step and throws if either step fails.
    target.icon_btv_view = Utils.findRequiredViewAsType(source, R.id.icon_btv_view, "field 'icon_btv_view'", CircleImageView.class);
    target.recy_text = Utils.findRequiredViewAsType(source, R.id.recy_text, "field 'recy_text'", TextView.class);
    // The message names both the field and the method, because this view feeds both.
    view = Utils.findRequiredView(source, R.id.zh_text, "field 'zhText' and method 'onViewClicked'");
    target.zhText = Utils.castView(view, R.id.zh_text, "field 'zhText'", TextView.class);
    zhTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, zh_text here, and it reaches the shared handler unchanged.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.geren_text, "field 'gerenText' and method 'onViewClicked'");
    target.gerenText = Utils.castView(view, R.id.geren_text, "field 'gerenText'", TextView.class);
    gerenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texIdcar = Utils.findRequiredViewAsType(source, R.id.tex_idcar, "field 'texIdcar'", EditText.class);
    target.texJob = Utils.findRequiredViewAsType(source, R.id.tex_job, "field 'texJob'", EditText.class);
    target.homeTexst = Utils.findRequiredViewAsType(source, R.id.home_texst, "field 'homeTexst'", TextView.class);
    target.haveCar = Utils.findRequiredViewAsType(source, R.id.have_car, "field 'haveCar'", TextView.class);
    target.myNicheng = Utils.findRequiredViewAsType(source, R.id.my_nicheng, "field 'myNicheng'", EditText.class);
    target.srl_fresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srl_fresh'", SmartRefreshLayout.class);
    target.gerenView = Utils.findRequiredViewAsType(source, R.id.geren_view, "field 'gerenView'", LinearLayout.class);
    target.ziliaView = Utils.findRequiredViewAsType(source, R.id.zilia_view, "field 'ziliaView'", LinearLayout.class);
    target.myNicheng1 = Utils.findRequiredViewAsType(source, R.id.my_nicheng1, "field 'myNicheng1'", EditText.class);
    target.phoneNmue = Utils.findRequiredViewAsType(source, R.id.phone_nmue, "field 'phoneNmue'", TextView.class);
    target.jiaoyuView = Utils.findRequiredViewAsType(source, R.id.jiaoyu_view, "field 'jiaoyuView'", TextView.class);
    // view_jiaoyu and jiaoyu_view are separate ids: the first is the clickable RelativeLayout row,
    // the second the TextView bound above.
    view = Utils.findRequiredView(source, R.id.view_jiaoyu, "field 'viewJiaoyu' and method 'onViewClicked'");
    target.viewJiaoyu = Utils.castView(view, R.id.view_jiaoyu, "field 'viewJiaoyu'", RelativeLayout.class);
    viewJiaoyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached: no activity field takes this view, so the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.home_views, "method 'onViewClicked'");
    homeViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_haves, "method 'onViewClicked'");
    carHavesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icon_headr takes the tap, while icon_btv_view, bound above, is the CircleImageView.
    view = Utils.findRequiredView(source, R.id.icon_headr, "method 'onViewClicked'");
    iconHeadrView = view;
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
    // Reading target and then setting it to null makes a second unbind() throw instead of clearing
    // twice.
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_btv_view = null;
    target.recy_text = null;
    target.zhText = null;
    target.gerenText = null;
    target.texIdcar = null;
    target.texJob = null;
    target.homeTexst = null;
    target.haveCar = null;
    target.myNicheng = null;
    target.srl_fresh = null;
    target.gerenView = null;
    target.ziliaView = null;
    target.myNicheng1 = null;
    target.phoneNmue = null;
    target.jiaoyuView = null;
    target.viewJiaoyu = null;

    // Listeners are removed after the fields are cleared, so no clickable view keeps holding the
    // activity through its anonymous listener.
    zhTextView.setOnClickListener(null);
    zhTextView = null;
    gerenTextView.setOnClickListener(null);
    gerenTextView = null;
    viewJiaoyuView.setOnClickListener(null);
    viewJiaoyuView = null;
    homeViewsView.setOnClickListener(null);
    homeViewsView = null;
    carHavesView.setOnClickListener(null);
    carHavesView = null;
    iconHeadrView.setOnClickListener(null);
    iconHeadrView = null;
  }
}
