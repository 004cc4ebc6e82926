/*
 * Draws a row of check-in days, highlighting the first signCount rows and graying the rest. For
 * each row, convert compares the row's adapter position with the streak held in signCount.
 * setSignCount only stores the value and does not notify, so rows already on screen keep their old
 * look until they are rebound. The last row hides its divider line.
 */
package com.hf.firefox.op.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.CheckInBean;

import java.util.List;

public class CheckInAdapter extends BaseQuickAdapter<CheckInBean, BaseViewHolder> {

    /**
     * Theme color for highlighted days. Gray is used for days not yet reached.
     */
    private int themeColor = Color.parseColor("#4771f2");  //主题色
    private int grayColor = Color.parseColor("#999999");

    /**
     * Number of leading rows to highlight. 0 highlights none and 7 highlights every row.
     */
    private int signCount = 0;  //连续签到天数

    public CheckInAdapter(List<CheckInBean> data) {
        super(R.layout.item_check_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInBean item) {

        TextView tv_day = helper.getView(R.id.tv_day);
        ImageView img_status = helper.getView(R.id.img_status);
        View view_line = helper.getView(R.id.view_line);
        TextView tv_jia_coin = helper.getView(R.id.tv_jia_coin);

        tv_day.setText(item.getmDay());
        tv_jia_coin.setText("+" + item.getmCoin());

        // The outer switch picks the streak and the inner switch picks the row. For streak n from
        // 1 to 6, positions 0 to n-1 get the select icon and theme color, and the rest get gray.
        // For example, signCount 3 highlights positions 0, 1 and 2. Values outside 0 to 7 match no
        // case, so the icon and colors are left as the view last had them.
        switch (getSignCount()) {
            // With no streak, every row is drawn in the unchecked style.
            case 0:

                img_status.setImageResource(R.mipmap.check_in_normal);

                tv_day.setTextColor(grayColor);
                tv_jia_coin.setTextColor(grayColor);

                break;
            case 1:
                // getAdapterPosition is the row's index in the data during binding, and it is
                // compared with the streak.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);

                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);

                        break;
                }
                break;
            case 2:
                switch (helper.getAdapterPosition()) {
                    case 0:
                    case 1:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);
                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);
                        break;
                }
                break;
            case 3:
                switch (helper.getAdapterPosition()) {
                    case 0:
                    case 1:
                    case 2:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);
                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);
                        break;
                }
                break;
            case 4:
                switch (helper.getAdapterPosition()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);
                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);
                        break;
                }
                break;
            case 5:
                switch (helper.getAdapterPosition()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);
                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);
                        break;
                }
                break;
            case 6:
                switch (helper.getAdapterPosition()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        img_status.setImageResource(R.mipmap.check_in_select);

                        tv_day.setTextColor(themeColor);
                        tv_jia_coin.setTextColor(themeColor);
                        break;

                    default:
                        img_status.setImageResource(R.mipmap.check_in_normal);

                        tv_day.setTextColor(grayColor);
                        tv_jia_coin.setTextColor(grayColor);
                        break;
                }
                break;
            // A full streak of 7 highlights every row without checking its position.
            case 7:
                img_status.setImageResource(R.mipmap.check_in_select);

                tv_day.setTextColor(themeColor);
                tv_jia_coin.setTextColor(themeColor);
                break;
        }

        // Only the last item hides the connecting line. The else branch restores the line on
        // recycled views that were last used for the final row.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

    }

    public int getSignCount() {
        return signCount;
    }

    /**
     * The new count is only stored. The caller has to refresh the adapter for bound rows to
     * redraw.
     */
    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
