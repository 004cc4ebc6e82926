/*
 * Binds each tool entry into a row with its title and a drawable taken from the resource id stored
 * in the bean.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjMineToolListBean;

import java.util.ArrayList;

public class MjMineToolAdapter extends BaseQuickAdapter<MjMineToolListBean, BaseViewHolder> {


    public MjMineToolAdapter(int layoutResId, @Nullable ArrayList<MjMineToolListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjMineToolListBean item) {

        helper.setText(R.id.tv_tool_title,item.getTitle());
        // getImg_resources must hold a valid drawable resource id, because the image is set
        // directly rather than loaded through Glide.
        helper.setImageResource(R.id.img_tool,item.getImg_resources());
    }
}
