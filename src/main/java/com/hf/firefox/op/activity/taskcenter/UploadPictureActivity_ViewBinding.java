/*
 * Binds UploadPictureActivity's seven view fields from the layout by id, in the form ButterKnife
 * generates. Clicks on the commit button and the three image slots go to the activity's
 * onViewClicked. Those four clickable views are also kept here so unbind can remove their
 * listeners after the activity's fields are cleared. Binding needs the layout already set, and
 * unbind may run only once; a second call throws.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;

public class UploadPictureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private UploadPictureActivity target;

  private View tvCommitView;
  private View imgPic1View;
  private View imgPic2View;
  private View imgPic3View;

  @UiThread
  public UploadPictureActivity_ViewBinding(UploadPictureActivity target) {
    // Searches from the decor view, so the content view must be set first. A missing id or a view
    // of the wrong type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPictureActivity_ViewBinding(final UploadPictureActivity target, View source) {
    this.target = target;

    View view;
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etLoanMoney = Utils.findRequiredViewAsType(source, R.id.et_loan_money, "field 'etLoanMoney'", EditText.class);
    target.tvNeedingContent = Utils.findRequiredViewAsType(source, R.id.tv_needing_content, "field 'tvNeedingContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic1, "field 'imgPic1' and method 'onViewClicked'");
    target.imgPic1 = Utils.castView(view, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    imgPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic2, "field 'imgPic2' and method 'onViewClicked'");
    target.imgPic2 = Utils.castView(view, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    imgPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic3, "field 'imgPic3' and method 'onViewClicked'");
    target.imgPic3 = Utils.castView(view, R.id.img_pic3, "field 'imgPic3'", ImageView.class);
    imgPic3View = view;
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
    UploadPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners are removed. The views kept here
    // still allow listener removal once those fields are null.
    target.etProductName = null;
    target.etLoanMoney = null;
    target.tvNeedingContent = null;
    target.tvCommit = null;
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;

    // Removing each listener drops its captured reference to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgPic1View.setOnClickListener(null);
    imgPic1View = null;
    imgPic2View.setOnClickListener(null);
    imgPic2View = null;
    imgPic3View.setOnClickListener(null);
    imgPic3View = null;
  }
}
