/*
 * Binds coin ledger entries into item_coin_detail rows. Each row shows an event label chosen from
 * an integer code, the time of the entry, and the coin amount with a sign taken from the coin
 * type.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.CoinDetailListBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CoinDetailListAdapter extends BaseQuickAdapter<CoinDetailListBean, BaseViewHolder> {
    public CoinDetailListAdapter(@Nullable List<CoinDetailListBean> data) {
        super(R.layout.item_coin_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinDetailListBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_add_coin = helper.getView(R.id.tv_add_coin);

        // add_time is in seconds, and multiplying by 1000L turns it into epoch milliseconds as a
        // long.
        tv_time.setText(formatTimeDifference(item.getAdd_time() * 1000L));
        // Codes 2 and 3 both show the same draw label. Codes outside 1 to 7 show the unknown
        // label.
        switch (item.getType_name()) {
            case 1:
                tv_title.setText("签到");
                break;
            case 2:
                tv_title.setText("抽奖");
                break;
            case 3:
                tv_title.setText("抽奖");
                break;
            case 4:
                tv_title.setText("提现");
                break;
            case 5:
                tv_title.setText("贷款成功");
                break;
            case 6:
                tv_title.setText("贷款拒绝");
                break;
            case 7:
                tv_title.setText("还款成功");
                break;
            default:
                tv_title.setText("未知");
                break;
        }

        // coin_type 0 prefixes "-" and 1 prefixes "+". For example, value 10 with type 0 shows
        // "-10金币". Any other coin_type sets no text, so the view keeps what it last showed.
        switch (item.getCoin_type()){
            case 0:
                tv_add_coin.setText("-" + item.getValue() + "金币");
                break;
            case 1:
                tv_add_coin.setText("+" + item.getValue() + "金币");
                break;
        }
    }

    /**
     * Same formatter as the withdrawal adapter: epoch milliseconds become a "yyyy-MM-dd HH:mm"
     * string in the default time zone.
     */
    public static String formatTimeDifference(long time) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(time);
    }
}
