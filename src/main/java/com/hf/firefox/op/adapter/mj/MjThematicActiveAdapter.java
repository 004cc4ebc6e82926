/*
 * Binds themed-activity goods to rows showing image, name and two-decimal price, and passes a tap
 * on the row's pay view to an optional buy listener along with that row's bean. The listener field
 * is read when the tap happens, so a listener set after binding still takes effect.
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
import com.hf.firefox.op.bean.mj.MjVpTheMaticActiveTopBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.ArrayList;

public class MjThematicActiveAdapter extends BaseQuickAdapter<MjVpTheMaticActiveTopBean, BaseViewHolder> {

    private OnItemBuyListenter onItemBuyListenter;

    public void setOnItemBuyListenter(OnItemBuyListenter onItemBuyListenter) {
        this.onItemBuyListenter = onItemBuyListenter;
    }

    public MjThematicActiveAdapter(int layoutResId, @Nullable ArrayList<MjVpTheMaticActiveTopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MjVpTheMaticActiveTopBean item) {
        // The placeholder icon fills the image view until Glide finishes loading the goods image.
        Glide.with(mContext).load(item.getGoods_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into((ImageView) helper.getView(R.id.img_commodity_logo));

        helper.setText(R.id.tv_desc, item.getGoods_name());

        helper.setText(R.id.tv_price, DecimalUtils.getdecimalTwo(item.getPrice()));
        // The handler is set again on each bind so a recycled row reports the bean bound now; with
        // no listener set, a tap does nothing.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemBuyListenter != null) onItemBuyListenter.OnBuy(item);
            }
        });
    }


    /**
     * Callback that receives the bean whose pay view was tapped.
     */
    public interface OnItemBuyListenter {
        void OnBuy(MjVpTheMaticActiveTopBean mjVpTheMaticActiveTopBean);
    }
}
