/*
 * Binds shopping-cart entries to list rows and keeps a selection flag on each bean that the row's
 * select area toggles. Each bind in convert fills price, name, image, spec and quantity from the
 * bean, then picks the checkbox icon from isSelection, so the icon always mirrors the bean flag
 * rather than holding view state of its own. A tap flips the flag, redraws the list, then reports
 * the row position and bean to the optional listener. setAllSelection sets every flag at once and
 * redraws.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.List;

public class MjShoppingCartAdapter extends BaseQuickAdapter<MjShoppingCartBean, BaseViewHolder> {

    private OnSelectionChangeListenter onSelectionChangeListenter;

    public MjShoppingCartAdapter(int layoutResId, @Nullable List<MjShoppingCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MjShoppingCartBean item) {
        // Appending "" turns the numeric price into text before two-decimal formatting, e.g. 5.5
        // becomes "5.5" and is then passed to getdecimalTwo.
        helper.setText(R.id.tv_price, DecimalUtils.getdecimalTwo(item.getPrice() + ""));
        // getGoods() must be non-null here and in the image load below, since both dereference it.
        helper.setText(R.id.tv_name, item.getGoods().getGoods_name());

        Glide.with(mContext).load(item.getGoods().getGoods_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into((ImageView) helper.getView(R.id.img_commodity_logo));

        helper.setText(R.id.tv_spec, "规格：" + item.getGoods_spec());
        helper.setText(R.id.tv_num, "x" + item.getSummation());

        ImageView imgSelection = helper.getView(R.id.img_select);
        if (item.isSelection()) {
            imgSelection.setImageResource(R.mipmap.icon_choose_selected);
        } else {
            imgSelection.setImageResource(R.mipmap.icon_choose_normal);
        }

        // The click handler is set again on every bind because rows are recycled; the captured
        // helper and item tie the tap to the bean bound now.
        helper.getView(R.id.linear_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelection(!item.isSelection());
                // The redraw reruns convert, so the icon is picked again from the flipped flag;
                // the listener is called afterwards and sees the new value.
                MjShoppingCartAdapter.this.notifyDataSetChanged();
                if (onSelectionChangeListenter != null) {
                    onSelectionChangeListenter.onChange(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Sets each bean's flag and redraws once; unlike a row tap, it does not call the selection
     * listener.
     */
    public void setAllSelection(boolean selection) {
        List<MjShoppingCartBean> mjShoppingCartBeans = getData();
        for (MjShoppingCartBean x : mjShoppingCartBeans) {
            x.setSelection(selection);
        }
        MjShoppingCartAdapter.this.notifyDataSetChanged();
    }

    public void setOnSelectionChangeListenter(OnSelectionChangeListenter onSelectionChangeListenter) {
        this.onSelectionChangeListenter = onSelectionChangeListenter;
    }

    public interface OnSelectionChangeListenter {
        /**
         * @param pos                 在adapter中的POS
         * @param mjShoppingCartBean 当前对象
         */
        void onChange(int pos, MjShoppingCartBean mjShoppingCartBean);
    }
}
