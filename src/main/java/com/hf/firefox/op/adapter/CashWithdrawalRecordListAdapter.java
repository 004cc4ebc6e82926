/*
 * Binds withdrawal records into item_coin_detail rows, the same layout the coin ledger uses. Each
 * row shows a review-status label, the update time formatted as a date and minute, and the amount
 * prefixed with "￥".
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.CashWithdrawalRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CashWithdrawalRecordListAdapter extends BaseQuickAdapter<CashWithdrawalRecordBean, BaseViewHolder> {
    public CashWithdrawalRecordListAdapter(@Nullable List<CashWithdrawalRecordBean> data) {
        super(R.layout.item_coin_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashWithdrawalRecordBean item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_add_coin = helper.getView(R.id.tv_add_coin);

        // The update time is in seconds and is scaled to milliseconds for the formatter. The L
        // makes the product a long, so 1,600,000,000 s becomes 1.6e12 ms instead of overflowing an
        // int.
        tv_time.setText(formatTimeDifference(item.getUpdate_time() * 1000L));
        // Status codes 1, 2 and 3 map to passed, awaiting review and rejected. Any other code
        // shows the unknown label.
        switch (item.getCheck_status()) {
            case 1:
                tv_title.setText("通过");
                break;
            case 2:
                tv_title.setText("等待审核");
                break;
            case 3:
                tv_title.setText("审核拒绝");
                break;
            default:
                tv_title.setText("未知");
                break;
        }
        tv_add_coin.setText("￥" + item.getValue());
    }

    /**
     * SimpleDateFormat.format accepts a Number as epoch milliseconds and uses the default time
     * zone and locale. A new formatter is built on each call, so no formatter state is shared
     * between callers.
     */
    public static String formatTimeDifference(long time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(time);
    }
}
