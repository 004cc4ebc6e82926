/*
 * Finds each required view by id under a root view and stores it in the matching field of the
 * activity. It also keeps the one clickable view, so unbind() can later detach that view's
 * listener. Construction fills the fields, and unbind() empties them; unbind() may run only once.
 */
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

/**
 * Binds ArticleListActivity's four views; a tap on recy_text goes to onViewClicked().
 */
public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  private View recyTextView;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // With no root given, the search covers the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    // The debouncing listener ignores taps that come in the same instant, so a fast double tap
    // reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.listMgsS = Utils.findRequiredViewAsType(source, R.id.list_mgs_s, "field 'listMgsS'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // The first unbind() sets target to null, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyText = null;
    target.srlFresh = null;
    target.srlFooter = null;
    target.listMgsS = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
