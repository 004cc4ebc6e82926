/*
 * Binds each themed activity into a row with a top image and a paged grid of its goods. convert
 * loads the image, hands the goods list to the PageGridView and wires two clicks. A grid tap opens
 * the goods details screen for that entry. A tap on the top image forwards the whole activity to
 * the listener set by setOnTopTipicsListenter, if one is set.
 */
package com.hf.firefox.op.adapter.mj;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;
import com.hf.firefox.op.bean.mj.MjVpTheMaticActiveTopBean;
import com.wihaohao.PageGridView;

import java.util.List;

//主题活动
public class MjHomeThemaicActivitiesAdapter extends BaseQuickAdapter<MjHomeThematicActivitiesbean, BaseViewHolder> {


    public MjHomeThemaicActivitiesAdapter(int layoutResId, @Nullable List<MjHomeThematicActivitiesbean> data) {
        super(layoutResId, data);
    }

    /**
     * One listener is shared by all rows and read at click time, so taps on the top image before
     * it is set are ignored.
     */
    private OnTopTipicsListenter onTopTipicsListenter;

    public void setOnTopTipicsListenter(OnTopTipicsListenter onTopTipicsListenter) {
        this.onTopTipicsListenter = onTopTipicsListenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MjHomeThematicActivitiesbean item) {
        final ImageView imgTop = helper.getView(R.id.img_top);

        Glide.with(mContext).load(item.getTopic_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_banner))
                .into(imgTop);

        PageGridView pageGridView = helper.getView(R.id.vp_activities_top_grid_view);

        // The grid and the click handler use the same list, so the grid's position indexes
        // straight into getGoodses().
        pageGridView.setData(item.getGoodses());
        pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MjVpTheMaticActiveTopBean resultsBean = item.getGoodses().get(position);

                // The details screen receives the goods id under the key goodsId, the same key the
                // order adapter uses.
                mContext.startActivity(new Intent(mContext, MjCommodityDetailsActivity.class).putExtra("goodsId", resultsBean.getId()));

            }
        });

        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          if (onTopTipicsListenter!=null){
              onTopTipicsListenter.onData(item);
          }
            }
        });


    }


    //图片点击监听
    public interface OnTopTipicsListenter {
        /**
         * Receives the activity whose top image was tapped.
         */
        void onData(MjHomeThematicActivitiesbean o);
    }
}
