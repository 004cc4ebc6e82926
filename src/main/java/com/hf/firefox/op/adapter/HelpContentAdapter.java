/*
 * Binds FAQ rows. The question goes into a TextView, and the answer is rendered by RichText into a
 * freshly inflated text view. That view then replaces the contents of the row's text_muns
 * container, so each bind builds a new answer view.
 */
package com.hf.firefox.op.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.HelpContentBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class HelpContentAdapter extends BaseQuickAdapter<HelpContentBean, BaseViewHolder> {
    public HelpContentAdapter(int layoutResId, List<HelpContentBean> bean) {
        super(layoutResId, bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HelpContentBean item) {
        helper.setText(R.id.item_ans, item.getQuestion());

        // The answer goes into a separately inflated view, which then replaces what a recycled row's
        // text_muns container held.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_textutil, null);
        // Inflating with a null parent means the layout_* attributes on the root of item_textutil
        // are not applied.
        TextView textView = (TextView) view.findViewById(R.id.text_strings);

        // RichText parses the answer markup and renders it into textView, bound to mContext.
        RichText.from(item.getAnswer()).bind(mContext).into(textView);

        LinearLayout text_muns = helper.getView(R.id.text_muns);
        // Without clearing, every rebind of a recycled row would stack another answer view in the
        // container.
        text_muns.removeAllViews();
        text_muns.addView(view);

    }
}
