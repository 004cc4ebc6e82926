/*
 * Connects MjAddressListActivity's @BindView fields and its @OnClick handler to views in the
 * activity's layout, and undoes those links in unbind. The one-argument constructor looks views up
 * from the window's decor view. Each lookup fails if its id is missing or the view has the wrong
 * type. Only recy_text gets a click listener, and the view is also kept in recyTextView so that
 * unbind can detach the listener after the activity's field is cleared.
 */
package com.hf.firefox.op.activity.mj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MjAddressListActivity_ViewBinding implements Unbinder {
  private MjAddressListActivity target;

  /**
   * Held separately because unbind clears target.recyText before removing this view's listener.
   */
  private View recyTextView;

  @UiThread
  public MjAddressListActivity_ViewBinding(MjAddressListActivity target) {
    // Binds against the whole window, so every id must be present somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MjAddressListActivity_ViewBinding(final MjAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.ivToolbarSub = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_sub, "field 'ivToolbarSub'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recycleListAddress = Utils.findRequiredViewAsType(source, R.id.recycle_list_address, "field 'recycleListAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap starts
    // only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MjAddressListActivity target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.ivToolbarSub = null;
    target.toolbar = null;
    target.appbar = null;
    target.llTitle = null;
    target.recycleListAddress = null;
    target.recyText = null;
    target.srlFooter = null;
    target.srlFresh = null;

    // Removing the listener drops its reference to the activity.
    recyTextView.setOnClickListener(null);
    recyTextView = null;
  }
}
