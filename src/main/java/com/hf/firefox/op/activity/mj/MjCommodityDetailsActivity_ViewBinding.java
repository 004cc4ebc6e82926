package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.youth.banner.Banner;

public class MjCommodityDetailsActivity_ViewBinding implements Unbinder {
  private MjCommodityDetailsActivity target;

  private View view2131296603;

  private View view2131296334;

  private View view2131296332;

  private View view2131296605;

  private View view2131296780;

  private View view2131296762;

  private View view2131296776;

  @UiThread
  public MjCommodityDetailsActivity_ViewBinding(MjCommodityDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjCommodityDetailsActivity_ViewBinding(final MjCommodityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has a different
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPictureTextDetails = Utils.findRequiredViewAsType(source, R.id.tv_picture_text_details, "field 'tvPictureTextDetails'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", NestedScrollView.class);
    // linear_bottom is both a bound field and a click source, so it is looked up once and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom' and method 'onViewClicked'");
    target.linearBottom = Utils.castView(view, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    // Each click view is kept in a field so unbind can detach its listener.
    view2131296603 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgDetails = Utils.findRequiredViewAsType(source, R.id.img_details, "field 'imgDetails'", ImageView.class);
    target.linearImg = Utils.findRequiredViewAsType(source, R.id.linear_img, "field 'linearImg'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chat, "method 'onViewClicked'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collect, "method 'onViewClicked'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_specifications_right, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_address, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MjCommodityDetailsActivity target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views from holding on to the activity after
    // unbind.
    target.banner = null;
    target.tvPrice = null;
    target.tvPictureTextDetails = null;
    target.tvName = null;
    target.itemDetailContainer = null;
    target.linearBottom = null;
    target.imgCollect = null;
    target.tvAddress = null;
    target.imgDetails = null;
    target.linearImg = null;
    target.tvSpec = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
  }
}
