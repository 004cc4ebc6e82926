/*
 * Binds the withdrawal-record screen's views. The constructor looks up four required views by id
 * inside a source view, stores them in the target activity's fields and makes the recy_text view
 * call the activity's onViewClicked; unbind later clears those fields and that listener.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CashWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private CashWithdrawalRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view that received it.
   */
  private View recyTextView;

  @UiThread
  public CashWithdrawalRecordActivity_ViewBinding(CashWithdrawalRecordActivity target) {
    // With no source given, the lookup runs over the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalRecordActivity_ViewBinding(final CashWithdrawalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalRecordActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyText = null;
    target.rvList = null;
    target.srlFooter = null;
    target.srlFresh = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
