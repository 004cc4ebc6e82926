/*
 * Shows a single-select list of first-level categories and remembers which one is chosen.
 * setCheckPosition stores the index, sets the check flag on that item alone and redraws the list.
 * convert then gives the checked row a visible indicator and a white background, and gives the
 * other rows the theme background. getCommodityClassifyListBean returns the item at the stored
 * index.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;

import java.util.ArrayList;

public class MjCommodityClassifyAdapter extends BaseQuickAdapter<MjCommodityClassifyListBean, BaseViewHolder> {

    public MjCommodityClassifyAdapter(int layoutResId, @Nullable ArrayList<MjCommodityClassifyListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so before any setCheckPosition call getCommodityClassifyListBean returns the
     * first item, even if no item has its check flag set. That call needs a non-empty list.
     */
    private int positionCheck=0;

    public MjCommodityClassifyListBean getCommodityClassifyListBean(){
        return mData.get(positionCheck);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjCommodityClassifyListBean item) {
        TextView tvFirTitle = helper.getView(R.id.tv_first_title);
        tvFirTitle.setText(item.getList_name());
        if (item.isCheck()) {
            helper.getView(R.id.view_selete_true).setVisibility(View.VISIBLE);
            tvFirTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            helper.getView(R.id.view_selete_true).setVisibility(View.GONE);
            tvFirTitle.setBackgroundColor(mContext.getResources().getColor(R.color.appThemeBackgroundColor));
        }

    }

    public void setCheckPosition( int positionCheck){
        this.positionCheck=positionCheck;
        // Every item is rewritten, so any flag left from earlier data is cleared. Choosing the
        // already selected row again keeps it selected; there is no toggle-off here.
        for (int i = 0; i < mData.size(); i++) {
            if (i != positionCheck) {
                mData.get(i).setCheck(false);
            } else {
                mData.get(i).setCheck(true);
            }
        }
        notifyDataSetChanged();
    }


}
