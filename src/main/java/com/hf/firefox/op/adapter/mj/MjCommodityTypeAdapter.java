/*
 * Shows a product's spec options as toggleable chips, with at most one selected. setCheckPosition
 * flips the tapped option, clears all the others when it turns one on, records the index in
 * isCheckPosition and redraws. convert paints checked chips red with white text and unchecked
 * chips gray. getType returns the selected bean, or null when nothing is selected.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjCommodityTypeBean;

import java.util.List;

public class MjCommodityTypeAdapter extends BaseQuickAdapter<MjCommodityTypeBean, BaseViewHolder> {

    public MjCommodityTypeAdapter(int layoutResId, @Nullable List<MjCommodityTypeBean> data) {
        super(layoutResId, data);
    }

    //规格选中的位置
    private int isCheckPosition =-1;

    @Override
    protected void convert(BaseViewHolder helper, MjCommodityTypeBean item) {
        TextView tvType=helper.getView(R.id.tv_type);
        tvType.setText(item.getType());
        if (item.isCheck()){
            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.mj_bg_commodity_type_red));
        }else {
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.mj_bg_commodity_type_gray));
            tvType.setTextColor(mContext.getResources().getColor(R.color.text1));
        }
    }

    /**
     * Returns -1 while nothing is selected, which is also what getType uses to decide on null.
     */
    public int  getIsCheckPosition(){
        return isCheckPosition;
    }

    public MjCommodityTypeBean getType(){
        if (isCheckPosition<0){
            return null;
        }else {
            return mData.get(isCheckPosition);
        }
    }

    /**
     * Example: with nothing selected, tapping 2 sets isCheckPosition to 2 with only item 2
     * checked. Tapping 2 again unchecks it and resets the index to -1. Tapping 3 while 2 is
     * selected moves the selection to 3 and clears 2.
     */
    public void setCheckPosition( int position){
        if (mData.get(position).isCheck()){
            isCheckPosition=-1;
            mData.get(position).setCheck(false);
        }else{
            isCheckPosition=position;
            for (int i = 0; i < mData.size(); i++) {
               mData.get(i).setCheck(position==i);
            }
        }
        notifyDataSetChanged();
    }


}
