/*
 * Binds ProductListActivity's refresh layout, footer, recy_text view and recycler view from a
 * source view. Clicks on recy_text go to the activity's no-argument onViewClicked through a
 * debouncing listener. unbind reverses this once, clearing the four fields and detaching the
 * listener, and a second call throws.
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

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;
    /**
     * Held so that unbind can remove the click listener after target.recyText has been nulled.
     */
    private View recyTextClickView;

    @UiThread
    public ProductListActivity_ViewBinding(ProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        target.srlFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srlFresh'", SmartRefreshLayout.class);
        target.srlFooter = Utils.findRequiredViewAsType(source, R.id.srl_footer, "field 'srlFooter'", ClassicsFooter.class);
        // Looked up untyped so the same view can be cast into recyText, kept for unbind and given
        // the listener. A missing id throws IllegalStateException.
        View recyTextView = Utils.findRequiredView(source, R.id.recy_text, "field 'recyText' and method 'onViewClicked'");
        target.recyText = Utils.castView(recyTextView, R.id.recy_text, "field 'recyText'", TextView.class);
        recyTextClickView = recyTextView;
        recyTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is dropped because the activity's handler takes no argument.
                target.onViewClicked();
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListActivity target = this.target;
        // A null target means unbind already ran, so repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlFresh = null;
        target.srlFooter = null;
        target.recyText = null;
        target.recycleView = null;

        recyTextClickView.setOnClickListener(null);
        recyTextClickView = null;
    }
}
