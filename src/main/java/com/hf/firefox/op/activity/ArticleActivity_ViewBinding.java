/*
 * Connects ArticleActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, stores it in the matching field, and routes clicks on the retry text,
 * like row, send button and toolbar icon to onViewClicked. unbind reverses this by clearing the
 * fields and listeners so the views no longer reach the activity, and it may run only once.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private ArticleActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View recyTextClickView;
  private View likeLayoutClickView;
  private View userClickView;
  private View subImageClickView;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, putting this description in the message. The
    // same view becomes both the field and a click source.
    view = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
    target.recyText = Utils.castView(view, R.id.recy_text, "field 'recyText'", TextView.class);
    recyTextClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSt = Utils.findRequiredViewAsType(source, R.id.title_st, "field 'titleSt'", TextView.class);
    target.wagString = Utils.findRequiredViewAsType(source, R.id.wag_string, "field 'wagString'", TextView.class);
    target.rerdMun = Utils.findRequiredViewAsType(source, R.id.rerd_mun, "field 'rerdMun'", TextView.class);
    target.dianMunS = Utils.findRequiredViewAsType(source, R.id.dian_mun_s, "field 'dianMunS'", ImageView.class);
    target.zanMun = Utils.findRequiredViewAsType(source, R.id.zan_mun, "field 'zanMun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toaox, "field 'toaox' and method 'onViewClicked'");
    target.toaox = Utils.castView(view, R.id.toaox, "field 'toaox'", LinearLayout.class);
    likeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textContext = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'textContext'", TextView.class);
    target.rendsMun = Utils.findRequiredViewAsType(source, R.id.rends_mun, "field 'rendsMun'", TextView.class);
    target.listSits = Utils.findRequiredViewAsType(source, R.id.list_sits, "field 'listSits'", RecyclerView.class);
    target.tiancans = Utils.findRequiredViewAsType(source, R.id.tiancans, "field 'tiancans'", ScrollView.class);
    target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.into_puts = Utils.findRequiredViewAsType(source, R.id.into_puts, "field 'into_puts'", EditText.class);
    target.commonBottom = Utils.findRequiredViewAsType(source, R.id.common_bottom, "field 'commonBottom'", RelativeLayout.class);
    // The toolbar icon has no field, only a listener, so it is looked up by id alone.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_sub, "method 'onViewClicked'");
    subImageClickView = view;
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
    ArticleActivity target = this.target;
    // A second unbind throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views.
    target.recyText = null;
    target.titleSt = null;
    target.wagString = null;
    target.rerdMun = null;
    target.dianMunS = null;
    target.zanMun = null;
    target.toaox = null;
    target.textContext = null;
    target.rendsMun = null;
    target.listSits = null;
    target.tiancans = null;
    target.srlFresh = null;
    target.tvUser = null;
    target.into_puts = null;
    target.commonBottom = null;

    // Removing the listeners drops their references back to the activity.
    recyTextClickView.setOnClickListener(null);
    recyTextClickView = null;
    likeLayoutClickView.setOnClickListener(null);
    likeLayoutClickView = null;
    userClickView.setOnClickListener(null);
    userClickView = null;
    subImageClickView.setOnClickListener(null);
    subImageClickView = null;
  }
}
