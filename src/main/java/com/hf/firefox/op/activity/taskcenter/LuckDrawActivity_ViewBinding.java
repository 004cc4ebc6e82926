/*
 * Wires LuckDrawActivity to its views. The constructor assigns the wheel, marquee, count and coin
 * views from a source view to the activity's fields, and attaches a click handler on img_rule that
 * calls onViewClicked without storing that view in the activity. unbind nulls the four fields and
 * detaches the handler.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.hf.firefox.op.views.wheelsruflibrary.view.WheelSurfView;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  /**
   * img_rule is held only here, since the activity has no field for it, so unbind can remove its
   * listener.
   */
  private View imgRuleView;

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
    this.target = target;

    View view;
    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", VerticalTextview.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMyCoin = Utils.findRequiredViewAsType(source, R.id.tv_my_coin, "field 'tvMyCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "method 'onViewClicked'");
    imgRuleView = view;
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
    LuckDrawActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelSurfView = null;
    target.marqueeText = null;
    target.tvCount = null;
    target.tvMyCoin = null;

    imgRuleView.setOnClickListener(null);
    imgRuleView = null;
  }
}
