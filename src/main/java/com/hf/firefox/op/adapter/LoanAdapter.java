/*
 * Binds one loan list row: name, remark, amount and the first three attribute title/value pairs go
 * into fixed text views, the logo is loaded by Glide, and each tag becomes a freshly inflated text
 * chip added to a container. All binding runs inside one try block, so a malformed item stops
 * binding partway and is logged instead of throwing out of convert.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

/**
 * 贷款列表适配器
 */

public class LoanAdapter extends BaseQuickAdapter<LoanListBean, BaseViewHolder> {
    public LoanAdapter(int layoutResId, @Nullable List<LoanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanListBean item) {
        try {
            // The chain assumes getAttrs() has at least three entries; with fewer, get(1) or
            // get(2) throws, the catch below logs it, and the later setters, the logo and the tags
            // are not bound for this row.
            helper.setText(R.id.app_names, item.getName())
                    .setText(R.id.rend_muns, item.getRemark())
                    .setText(R.id.man_muns, item.getApply_amount())
                    .setText(R.id.app_moenys, item.getAttrs().get(0).getValue().toString())
                    .setText(R.id.kedai, "" + item.getAttrs().get(0).getTitle())
                    .setText(R.id.cankan_month, item.getAttrs().get(1).getTitle() + ":")
                    .setText(R.id.min_month, item.getAttrs().get(1).getValue().toString())
                    .setText(R.id.msas_string, item.getAttrs().get(2).getValue().toString())
                    .setText(R.id.cankan_month1, item.getAttrs().get(2).getTitle() + ":");

            RoundRectImageView roundRectImageView = helper.getView(R.id.spuer_icon);
            Glide.with(mContext).load(item.getLogo()).into(roundRectImageView);
            LinearLayout add_viewsj = helper.getView(R.id.add_viewsj);
            // The holder may be recycled from another position, so chips added on an earlier bind
            // are removed first; without this, tags from several items would pile up.
            add_viewsj.removeAllViews();
            for (int i = 0; i < item.getTags().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_string, null);
                // Weight 1 for each chip shares the container's space among them; the params are
                // built here because inflating with a null parent drops the ones in the XML.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // A title of four or more characters gets a minimum width from the dimension
                // resource; a shorter one, e.g. two characters, instead gets a 10-pixel top
                // margin.
                if (item.getTags().get(i).getTitle().length()>=4){
                    view.setMinimumWidth((int) mContext.getResources().getDimension(R.dimen.qb_px_51));
                }else {
                    layoutParams.setMargins(0, 10, 0, 0);
                }
                TextView textView = (TextView) view.findViewById(R.id.tex_string);
                textView.setText(item.getTags().get(i).getTitle());
                add_viewsj.addView(view, layoutParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
