/*
 * Binds the collection screen's list, retry text, refresh footer and refresh layout to the
 * activity's fields by view id. It routes clicks on the retry text to the activity's no-argument
 * onViewClicked. The clickable view is also kept here so that unbind can remove its listener after
 * clearing the fields, and unbinding twice throws.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MjMyCollectionActivity_ViewBinding implements Unbinder {
  private MjMyCollectionActivity target;

  /**
   * Holds the retry text view separately so its listener can be removed even after target.recyText
   * is set to null.
   */
  private View recyTextView;

  @UiThread
  public MjMyCollectionActivity_ViewBinding(MjMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjMyCollectionActivity_ViewBinding(final MjMyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.recycleListCollection = Utils.findRequiredViewAsType(source, R.id.recycle_list_collection, "field 'recycleListCollection'", SwipeMenuRecyclerView.class);
    // recy_text is needed both as the recyText field and as a click source, so it is found once
    // and cast to TextView.
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view passed to doClick is dropped.
        target.onViewClicked();
      }
    });
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MjMyCollectionActivity target = this.target;
    // target is used as the bound flag. Once it is null, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleListCollection = null;
    target.recyText = null;
    target.srlFooter = null;
    target.srlFresh = null;

    // Detaching the listener breaks the view's reference to the activity through the anonymous
    // listener.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
