/*
 * Wires ProductActivity's layout views into the activity's fields, hooks two of them up to its
 * click handler, and undoes all of this on unbind. The constructor looks up each view by resource
 * id under a source view, casts it to the field's declared type and assigns it on the target. The
 * tet_strings and new_shen views also get a debouncing click listener that forwards the clicked
 * view to target.onViewClicked. The binding keeps the target and those two clicked views so that
 * unbind can clear the fields and detach the listeners, and unbind may run only once per binding.
 */
package com.hf.firefox.op.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;
import com.hf.firefox.op.views.RoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and unbind treats null
     * here as a sign that it has already run.
     */
    private ProductActivity target;
    /**
     * Kept apart from the target's tet_strings field so that unbind can still remove this view's
     * click listener after the target fields are nulled.
     */
    private View tetStringsClickView;
    /**
     * Same role as tetStringsClickView, for the new_shen view.
     */
    private View newShenClickView;

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // hierarchy can be found. Call this only after the content view is set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException, naming the field, when
        // the id is absent or the view is not of the given class. A layout change that drops or
        // retypes one of these views therefore fails at bind time instead of leaving a null field.
        target.productBack = Utils.findRequiredViewAsType(source, R.id.product_back, "field 'productBack'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detail_icon, "field 'detailIcon'", RoundRectImageView.class);
        target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
        target.contentString = Utils.findRequiredViewAsType(source, R.id.content_string, "field 'contentString'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
        target.biaoString = Utils.findRequiredViewAsType(source, R.id.biao_string, "field 'biaoString'", SuperTextView.class);
        target.euString = Utils.findRequiredViewAsType(source, R.id.eu_string, "field 'euString'", TextView.class);
        target.eduString = Utils.findRequiredViewAsType(source, R.id.edu_string, "field 'eduString'", TextView.class);
        target.timeMun = Utils.findRequiredViewAsType(source, R.id.time_mun, "field 'timeMun'", TextView.class);
        target.timeStrings = Utils.findRequiredViewAsType(source, R.id.time_strings, "field 'timeStrings'", TextView.class);
        target.textStrings = Utils.findRequiredViewAsType(source, R.id.text_strings, "field 'textStrings'", TextView.class);
        target.itemStirngs = Utils.findRequiredViewAsType(source, R.id.item_stirngs, "field 'itemStirngs'", TextView.class);
        target.timeQixian = Utils.findRequiredViewAsType(source, R.id.time_qixian, "field 'timeQixian'", TextView.class);
        target.timeQixian2 = Utils.findRequiredViewAsType(source, R.id.time_qixian2, "field 'timeQixian2'", TextView.class);
        target.chengString = Utils.findRequiredViewAsType(source, R.id.cheng_string, "field 'chengString'", TextView.class);
        target.chengString1 = Utils.findRequiredViewAsType(source, R.id.cheng_string1, "field 'chengString1'", TextView.class);
        target.actig_views = Utils.findRequiredViewAsType(source, R.id.actig_views, "field 'actig_views'", RelativeLayout.class);
        target.shoucs = Utils.findRequiredViewAsType(source, R.id.shoucs, "field 'shoucs'", ImageView.class);
        target.biao_stringa = Utils.findRequiredViewAsType(source, R.id.biao_stringa, "field 'biao_stringa'", SuperTextView.class);
        target.list_vies = Utils.findRequiredViewAsType(source, R.id.list_vies, "field 'list_vies'", LinearLayout.class);
        target.srl_fresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srl_fresh'", SmartRefreshLayout.class);
        target.recy_text = Utils.findRequiredViewAsType(source, R.id.recy_text, "field 'recy_text'", TextView.class);
        // Found untyped first because the same view is used three ways: cast into the field,
        // stored for unbind, and given the click listener. The description names both the field
        // and the method, so a missing view reports both uses.
        View tetStringsView = Utils.findRequiredView(source, R.id.tet_strings, "field 'tet_strings' and method 'onViewClicked'");
        target.tet_strings = Utils.castView(tetStringsView, R.id.tet_strings, "field 'tet_strings'", LinearLayout.class);
        tetStringsClickView = tetStringsView;
        // DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
        // main thread, so a fast double tap reaches onViewClicked once.
        tetStringsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so the one onViewClicked handler in the activity
                // can tell tet_strings and new_shen apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        target.app_ly = Utils.findRequiredViewAsType(source, R.id.app_ly, "field 'app_ly'", TextView.class);
        target.framelaoyou_sda = Utils.findRequiredViewAsType(source, R.id.framelaoyou_sda, "field 'framelaoyou_sda'", FrameLayout.class);
        target.dome_down = Utils.findRequiredViewAsType(source, R.id.dome_down, "field 'dome_down'", LinearLayout.class);
        target.ivDownBack = Utils.findRequiredViewAsType(source, R.id.iv_down_back, "field 'ivDownBack'", ImageView.class);
        target.tvDownTitle = Utils.findRequiredViewAsType(source, R.id.tv_down_title, "field 'tvDownTitle'", TextView.class);
        target.list_views = Utils.findRequiredViewAsType(source, R.id.list_views, "field 'list_views'", LinearLayout.class);
        target.nothing_icon = Utils.findRequiredViewAsType(source, R.id.nothing_icon, "field 'nothing_icon'", ImageView.class);
        // Same find, cast, store and listen steps as tet_strings, but this view is cast to
        // TextView instead of LinearLayout.
        View newShenView = Utils.findRequiredView(source, R.id.new_shen, "field 'new_shen' and method 'onViewClicked'");
        target.new_shen = Utils.castView(newShenView, R.id.new_shen, "field 'new_shen'", TextView.class);
        newShenClickView = newShenView;
        newShenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.nothing_string = Utils.findRequiredViewAsType(source, R.id.nothing_string, "field 'nothing_string'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.barNeterror = Utils.findRequiredViewAsType(source, R.id.bar_neterror, "field 'barNeterror'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductActivity target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later unbind call on this binding.
        this.target = null;

        target.productBack = null;
        target.appBar = null;
        target.tvProductName = null;
        target.detailIcon = null;
        target.detailName = null;
        target.contentString = null;
        target.tvUser = null;
        target.biaoString = null;
        target.euString = null;
        target.eduString = null;
        target.timeMun = null;
        target.timeStrings = null;
        target.textStrings = null;
        target.itemStirngs = null;
        target.timeQixian = null;
        target.timeQixian2 = null;
        target.chengString = null;
        target.chengString1 = null;
        target.actig_views = null;
        target.shoucs = null;
        target.biao_stringa = null;
        target.list_vies = null;
        target.srl_fresh = null;
        target.recy_text = null;
        target.tet_strings = null;
        target.app_ly = null;
        target.framelaoyou_sda = null;
        target.dome_down = null;
        target.ivDownBack = null;
        target.tvDownTitle = null;
        target.list_views = null;
        target.nothing_icon = null;
        target.new_shen = null;
        target.nothing_string = null;
        target.emptyView = null;
        target.barNeterror = null;

        // Listeners are removed through the stored views rather than the target's fields, because
        // those fields were just set to null. Dropping the references afterwards leaves this
        // binding holding no views.
        tetStringsClickView.setOnClickListener(null);
        tetStringsClickView = null;
        newShenClickView.setOnClickListener(null);
        newShenClickView = null;
    }
}
