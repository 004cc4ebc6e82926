/*
 * Binds each RuleBean into an item_active_rule row: the title line joins the type and title with
 * "、", and the description renders the content as HTML. Any exception during binding is caught and
 * printed, so one bad item leaves its row partly filled instead of stopping the list.
 */
package com.hf.firefox.op.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.RuleBean;

import java.util.List;

public class ActiveRuleListAdapter extends BaseQuickAdapter<RuleBean, BaseViewHolder> {
    public ActiveRuleListAdapter(@Nullable List<RuleBean> data) {
        super(R.layout.item_active_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);

        try {
            tv_title.setText(item.getType() + "、" + item.getTitle());
            // The plain content is set first, so if the HTML rendering below throws, this
            // unformatted text is what stays shown.
            tv_desc.setText(item.getContent());

            // API 24 (N) and later use the overload that takes flags; older releases fall back to
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_desc.setText(Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY, null, null));
            } else {
                tv_desc.setText(Html.fromHtml(item.getContent()));
            }
        } catch (Exception e) {
            // The exception is only printed. The row keeps whatever text was set before the
            // failure.
            e.printStackTrace();
        }

    }
}
