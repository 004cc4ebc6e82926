/*
 * Binds each address record into a list row and turns taps on its three action areas into listener
 * callbacks. convert fills in the name, the phone, the joined address text and the default-address
 * icon. It then installs click handlers that pass the bound item and the row's current adapter
 * position to the single OnItemListener registered through setOnItemListenter. Clicks do nothing
 * until a listener is set.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjAddressListBean;

import java.util.ArrayList;

public class MjAddressAdapter extends BaseQuickAdapter<MjAddressListBean, BaseViewHolder> {

    public MjAddressAdapter(int layoutResId, @Nullable ArrayList<MjAddressListBean> data) {
        super(layoutResId, data);
    }

    /**
     * One field serves every row, and the handlers read it at click time, so a listener set after
     * the rows are bound still receives their clicks.
     */
    private OnItemListener onItemListener;

    public void setOnItemListenter(OnItemListener onItemListenter) {
        this.onItemListener = onItemListenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MjAddressListBean item) {

        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_phone, item.getTelephone());
        // Local and location are joined with no separator, so each part must already carry any
        // spacing it needs.
        helper.setText(R.id.tv_address, item.getLocal() + item.getLocation());
        ImageView imgDefaults = helper.getView(R.id.img_defaults);
        // Putting the constant first keeps a null defaults value from throwing. Only exactly "1"
        // shows the selected icon; any other value, null included, shows the normal one.
        if ("1".equals(item.getDefaults())) {
            imgDefaults.setImageResource(R.mipmap.me_icon_address_selected);
        } else {
            imgDefaults.setImageResource(R.mipmap.me_icon_address_normal);
        }

        // Handlers are reinstalled on every bind because a recycled row now holds a different
        // item. getAdapterPosition is read inside the click, so it gives the row's position at tap
        // time, not at bind time.
        helper.getView(R.id.linear_select_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onEditDefault(item, helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.linear_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onDelete(item, helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.linear_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onEditDetails(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemListener {
        void onEditDefault(MjAddressListBean item, int position);

        void onDelete(MjAddressListBean item, int position);

        void onEditDetails(MjAddressListBean item, int position);
    }
}
