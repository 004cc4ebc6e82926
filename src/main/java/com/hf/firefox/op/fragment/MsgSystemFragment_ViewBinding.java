/*
 * Butter Knife binder for MsgSystemFragment. The constructor finds each bound view in the
 * fragment's root view and writes it into the fragment's fields. unbind nulls those fields and
 * removes the click listener. It keeps the target and the retry view so unbind can undo exactly
 * what the constructor did.
 */
package com.hf.firefox.op.fragment;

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

/**
 * Binds the list, the refresh layout, its footer and the retry text, whose taps go to
 * onViewClicked. A second unbind throws.
 */
public class MsgSystemFragment_ViewBinding implements Unbinder {
  private MsgSystemFragment target;

  private View recyTextView;

  @UiThread
  public MsgSystemFragment_ViewBinding(final MsgSystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must hold all four ids.
    target.listMsgSystem = Utils.findRequiredViewAsType(source, R.id.list_msg_system, "field 'listMsgSystem'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    // The debouncing listener drops a tap that arrives while one is still being handled, so a
    // quick double tap calls onViewClicked once.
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
    MsgSystemFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMsgSystem = null;
    target.srlFresh = null;
    target.srlFooter = null;
    target.recyText = null;

    // The listener is cleared from the view itself, so the view no longer refers back to the
    // fragment.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
