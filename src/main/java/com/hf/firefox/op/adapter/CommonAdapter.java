/*
 * Binds comment rows: the author's avatar and name, a floor number followed by the time, the HTML
 * comment body, the like count and the like icon. Tapping the like area posts an EventMessage on
 * the default EventBus with the current like state, uuid and position. The adapter never changes
 * the item itself, so the row changes only when something handling that event updates the data and
 * rebinds the row.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.CommonBean;
import com.hf.firefox.op.bean.EventMessage;
import com.hf.firefox.op.utils.MyLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    public CommonAdapter(int layoutResId, @Nullable List<CommonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommonBean item) {
        // With no user, a recycled row's name is cleared and its avatar set back to the placeholder.
        if (item.getUser() != null) {
            CircleImageView circleImageView = helper.getView(R.id.icon_item_strategy);
            // Concatenating with "" means a null name shows as the text "null" instead of
            // throwing.
            helper.setText(R.id.item_strategy_name, "" + item.getUser().getName());

            MyLog.e("wjdisj", item.getUser().getIcon_url());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_header);
            // The header placeholder shows until the avatar URL loads.
            Glide.with(mContext).load(item.getUser().getIcon_url()).apply(options).into(circleImageView);
        } else {
            helper.setText(R.id.item_strategy_name, "");
            // Clearing cancels any Glide request still pending for this recycled view, so a late
            // earlier load cannot replace the placeholder set next.
            Glide.with(mContext).clear(helper.<View>getView(R.id.icon_item_strategy));
            helper.setImageResource(R.id.icon_item_strategy, R.mipmap.icon_header);
        }

        // The floor number is position + 1, with the time appended directly, so position 0 reads
        // "1楼" followed by add_time. The comment is rendered from HTML.
        helper.setText(R.id.text_strategs, (helper.getPosition() + 1) + "楼" + item.getAdd_time())
                .setText(R.id.text_strategsa, Html.fromHtml(item.getComment()))
                .setText(R.id.dian_mun, "" + item.getLike_number());
        ImageView imageView = helper.getView(R.id.dian_mun_s);
        // Only is_like == 1 shows the liked icon. Every other value shows the unliked one.
        if (item.getIs_like() == 1) {
            imageView.setImageResource(R.mipmap.zan);
        } else {
            imageView.setImageResource(R.mipmap.zan_cancle);
        }

        // A new listener is set on each bind and replaces the one from the item this recycled view
        // showed before.
        helper.setOnClickListener(R.id.toaoax, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e("djsijdi", "" + helper.getPosition());

                // The flag sent is the item's current state, true when it is already liked. The
                // position is read when the click happens, not when the row was bound.
                if (item.getIs_like() == 1) {
                    EventBus.getDefault().post(new EventMessage(true, item.getUuid(), helper.getPosition()));
                } else {
                    EventBus.getDefault().post(new EventMessage(false, item.getUuid(), helper.getPosition()));
                }
            }
        });

    }


}
