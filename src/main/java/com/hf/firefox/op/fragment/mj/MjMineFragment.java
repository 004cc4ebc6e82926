/*
 * Shows a masked phone number, a grid of five tool shortcuts and four order-status entries.
 * initData reads the phone stored under mj_phone, masks it and builds the tool grid. onResume
 * repeats the phone read only when the shown text fails PhoneUtils.checkIsNotNull. Tool taps are
 * routed by each item's tag to an activity, and order taps open MjMyOrderActivity with a tab index
 * in the currentId extra.
 */
package com.hf.firefox.op.fragment.mj;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjAddressListActivity;
import com.hf.firefox.op.activity.mj.MjHelpCenterActivity;
import com.hf.firefox.op.activity.mj.MjMyCollectionActivity;
import com.hf.firefox.op.activity.mj.MjMyCouponActivity;
import com.hf.firefox.op.activity.mj.MjMyOrderActivity;
import com.hf.firefox.op.activity.mj.MjSettingActivity;
import com.hf.firefox.op.adapter.mj.MjMineToolAdapter;
import com.hf.firefox.op.bean.mj.MjMineToolListBean;
import com.hf.firefox.op.fragment.BaseFragment;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MjMineFragment extends BaseFragment {
    @BindView(R.id.img_man_icon)
    CircleImageView imgManIcon;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.card_view_order)
    CardView cardViewOrder;
    @BindView(R.id.recyler_list_tool)
    RecyclerView recylerListTool;
    /**
     * Created in setToolData and read again inside its click listener to look up the tapped item.
     */
    private MjMineToolAdapter mjMineToolAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mj_mine;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing preference yields the empty default, which then goes through
        // PhoneUtils.checkIsNotNull like any stored value.
        String mobile = (String) SPUtils.getParam(getActivity(), "mj_phone", "");
        if (PhoneUtils.checkIsNotNull(mobile)) {
            // Only 11-character values are masked, and any other length shows an empty label
            // instead of the raw number. The pattern keeps the first three and last four digits,
            // so 12345678901 becomes 123****8901. An 11-character value that is not all digits
            // fails the match, and replaceAll returns it unchanged.
            if (mobile.length() == 11) {
                // Hide the middle four digits of the phone number
                tvUserPhone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            } else {
                tvUserPhone.setText("");
            }

        } else {
            tvUserPhone.setText("");
        }
        setToolData();

    }

    /**
     * Builds five tool items, each with a label, an icon and a tag string that the click listener
     * switches on. Adding a tool therefore needs both a new item here and a matching case below.
     */
    public void setToolData() {
        ArrayList<MjMineToolListBean> list = new ArrayList<>();
        MjMineToolListBean listBean1 = new MjMineToolListBean("我的优惠券", R.mipmap.mj_me_icon_tickets, "coupon");
        MjMineToolListBean listBean2 = new MjMineToolListBean("我的收藏", R.mipmap.mj_me_icon_love, "collection");
        MjMineToolListBean listBean3 = new MjMineToolListBean("收货地址", R.mipmap.mj_me_icon_address, "address");
        MjMineToolListBean listBean4 = new MjMineToolListBean("帮助中心", R.mipmap.mj_me_icon_help, "help");
        MjMineToolListBean listBean5 = new MjMineToolListBean("设置", R.mipmap.mj_me_icon_set, "setting");
        list.add(listBean1);
        list.add(listBean2);
        list.add(listBean3);
        list.add(listBean4);
        list.add(listBean5);
        // With four columns, the five items fill the first row, and the last tool sits alone on a
        // second row.
        recylerListTool.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mjMineToolAdapter = new MjMineToolAdapter(R.layout.item_mj_mine_tool, list);
        recylerListTool.setAdapter(mjMineToolAdapter);
        mjMineToolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getData() != null) {
                    // The tapped item's tag chooses the activity to start; a tag with no matching
                    // case does nothing.
                    switch (mjMineToolAdapter.getData().get(position).getTag()) {
                        case "coupon": {
                            startActivity(new Intent(getActivity(), MjMyCouponActivity.class));
                            break;
                        }
                        case "collection": {
                            startActivity(new Intent(getActivity(), MjMyCollectionActivity.class));
                            break;
                        }
                        case "address": {
                            startActivity(new Intent(getActivity(), MjAddressListActivity.class));
                            break;
                        }
                        case "help": {
                            startActivity(new Intent(getActivity(), MjHelpCenterActivity.class));
                            break;
                        }
                        case "setting": {
                            startActivity(new Intent(getActivity(), MjSettingActivity.class));
                            break;
                        }
                    }
                }
            }
        });


    }

    /**
     * All four order entries share this handler and differ only in the currentId extra: 0 for
     * linear_order_all, 1 for pay, 2 for receiving and 3 for return.
     */
    @OnClick({R.id.linear_order_all, R.id.linear_order_pay, R.id.linear_order_receiving, R.id.linear_order_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_order_all:
                getActivity().startActivity(new Intent(getActivity(), MjMyOrderActivity.class).putExtra("currentId", 0));
                break;
            case R.id.linear_order_pay:
                getActivity().startActivity(new Intent(getActivity(), MjMyOrderActivity.class).putExtra("currentId", 1));
                break;
            case R.id.linear_order_receiving:
                getActivity().startActivity(new Intent(getActivity(), MjMyOrderActivity.class).putExtra("currentId", 2));
                break;
            case R.id.linear_order_return:
                getActivity().startActivity(new Intent(getActivity(), MjMyOrderActivity.class).putExtra("currentId", 3));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume with statusBarDarkFont(false), unlike MjOrderFragment, which
        // sets it to true in its initView.
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        // The stored phone is re-read only when the current label text fails
        // PhoneUtils.checkIsNotNull, so a number already shown by initData is kept. The masking
        // below is the same as in initData.
        if (!PhoneUtils.checkIsNotNull(tvUserPhone.getText().toString())) {
            String mobile = (String) SPUtils.getParam(getActivity(), "mj_phone", "");
            if (PhoneUtils.checkIsNotNull(mobile)) {
                if (mobile.length() == 11) {
                    // Hide the middle four digits of the phone number
                    tvUserPhone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                } else {
                    tvUserPhone.setText("");
                }

            } else {
                tvUserPhone.setText("");
            }

        }
    }
}
