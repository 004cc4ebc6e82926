/*
 * Connects MjCommodityDetailsActivity to its layout through ButterKnife. The constructor finds
 * each view by id, stores eleven of them in the activity's @BindView fields and gives seven views
 * a click listener that forwards to onViewClicked. The views that carry listeners are also kept
 * here so unbind can detach them. unbind clears the activity's fields and the listeners, and can
 * run only once per binding.
 */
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
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MjCommodityDetailsActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View linearBottomView;

  private View btPayView;

  private View btChatView;

  private View linearCollectView;

  private View relatSpecificationsRightView;

  private View recyTextView;

  private View relatAddressView;

  @UiThread
  public MjCommodityDetailsActivity_ViewBinding(MjCommodityDetailsActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjCommodityDetailsActivity_ViewBinding(final MjCommodityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has the id or it has the wrong type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPictureTextDetails = Utils.findRequiredViewAsType(source, R.id.tv_picture_text_details, "field 'tvPictureTextDetails'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemDetailContainer = Utils.findRequiredViewAsType(source, R.id.item_detail_container, "field 'itemDetailContainer'", NestedScrollView.class);
    // linear_bottom is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom' and method 'onViewClicked'");
    target.linearBottom = Utils.castView(view, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    linearBottomView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs onViewClicked
    // once.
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
    // Views that only carry a click handler are not written into the activity.
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_chat, "method 'onViewClicked'");
    btChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collect, "method 'onViewClicked'");
    linearCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_specifications_right, "method 'onViewClicked'");
    relatSpecificationsRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recy_text, "method 'onViewClicked'");
    recyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_address, "method 'onViewClicked'");
    relatAddressView = view;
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
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even before the views are reset.
    this.target = null;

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

    // Removing each listener drops the anonymous class's path to the activity through target.
    linearBottomView.setOnClickListener(null);
    linearBottomView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    btChatView.setOnClickListener(null);
    btChatView = null;
    linearCollectView.setOnClickListener(null);
    linearCollectView = null;
    relatSpecificationsRightView.setOnClickListener(null);
    relatSpecificationsRightView = null;
    recyTextView.setOnClickListener(null);
    recyTextView = null;
    relatAddressView.setOnClickListener(null);
    relatAddressView = null;
  }
}
