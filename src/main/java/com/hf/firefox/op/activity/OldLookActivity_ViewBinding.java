package com.hf.firefox.op.activity;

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

public class OldLookActivity_ViewBinding implements Unbinder {
  private OldLookActivity target;

  private View recyTextView;

  @UiThread
  public OldLookActivity_ViewBinding(OldLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldLookActivity_ViewBinding(final OldLookActivity target, View source) {
    this.target = target;

    View view;
    target.listMgsS = Utils.findRequiredViewAsType(source, R.id.list_mgs_s, "field 'listMgsS'", RecyclerView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recy_text' and method 'onViewClicked'");
    target.recy_text = Utils.castView(view, R.id.recy_text, "field 'recy_text'", TextView.class);
    recyTextView = view;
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
    OldLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMgsS = null;
    target.srlFresh = null;
    target.srlFooter = null;
    target.recy_text = null;

    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
