/*
 * Shows a list of goods under a header image. The redirect_type extra decides whether a goods
 * category or a thematic activity is loaded, and redirect_id is the key sent to
 * MjTheMaticActivePresenter. initView reads the extras and sets up the adapter and its header.
 * initData checks connectivity, sets the toolbar title and starts the matching request. Both
 * success callbacks store the returned bean and call setData, which loads the header image and
 * replaces the list; when offline the empty view is shown, and tapping recy_text repeats the check
 * and the request.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.mj.MjThematicActiveAdapter;
import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;
import com.hf.firefox.op.bean.mj.MjVpTheMaticActiveTopBean;
import com.hf.firefox.op.presenter.mj.thematic.MjTheMaticActivePresenter;
import com.hf.firefox.op.presenter.mj.thematic.MjTheMaticActiveView;
import com.hf.firefox.op.utils.PhoneUtils;

import java.util.ArrayList;

/**
 * redirect_type 为 "1" 时显示商品分类，否则显示专题活动
 */
public class MjThematicActiveActivity extends BaseActivity implements MjTheMaticActiveView {

    @BindView(R.id.relat_header)
    RelativeLayout relatHeader;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    private MjTheMaticActivePresenter mjTheMaticActivePresenter;
    /**
     * Starts as the serialized extra "thematicActivities" and is replaced by each successful
     * response; setData renders it.
     */
    MjHomeThematicActivitiesbean mjHomeThematicActivitiesbean;
    MjThematicActiveAdapter mjThematicActiveAdapter;
    /**
     * Image inside the adapter's header view, not the activity layout, so it is looked up by hand
     * instead of bound.
     */
    ImageView imgTopHeader;
    /**
     * Only the value "1" selects the category branch; null or any other value selects the thematic
     * activity branch, because every check uses "1".equals.
     */
    private String redirect_type;
    private String redirect_id;


    @Override
    protected void initView() {
        redirect_type = getIntent().getStringExtra("redirect_type");
        redirect_id = getIntent().getStringExtra("redirect_id");
        mjHomeThematicActivitiesbean = (MjHomeThematicActivitiesbean) getIntent().getSerializableExtra("thematicActivities");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();

        // Inflated without a parent, so the root's layout_ attributes are ignored; it becomes the
        // adapter header and holds imgTopHeader.
        View inflate = LayoutInflater.from(this).inflate(R.layout.header_top_thematic_active_img, null);
          imgTopHeader = (ImageView) inflate.findViewById(R.id.img_top_header);

        // The adapter starts empty; setData fills it with setNewData once a response arrives.
        mjThematicActiveAdapter = new MjThematicActiveAdapter(R.layout.item_mj_thematic_active, new ArrayList<>());
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setAdapter(mjThematicActiveAdapter);
        mjThematicActiveAdapter.addHeaderView(inflate);

        mjThematicActiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Buying an item opens MjCommodityDetailsActivity with that item's id under "goodsId".
        mjThematicActiveAdapter.setOnItemBuyListenter(new MjThematicActiveAdapter.OnItemBuyListenter() {
            @Override
            public void OnBuy(MjVpTheMaticActiveTopBean goodses) {
                startActivity(new Intent(MjThematicActiveActivity.this, MjCommodityDetailsActivity.class).putExtra("goodsId",goodses.getId()));
            }
        });

    }

    @Override
    protected void initData() {
        mjTheMaticActivePresenter = new MjTheMaticActivePresenter(this, this);
        // Sets visibility from connectivity; the request below is sent in either case.
        checkEmpty();
        if ("1".equals(redirect_type)) {
            mjTheMaticActivePresenter.getGoodsClassify(redirect_id);
            getToolbarTitle().setText("商品分类");
        } else {
            getToolbarTitle().setText("专题活动");
            mjTheMaticActivePresenter.getTheMaticActive(redirect_id);
        }
    }

    @Override
    public void checkEmpty() {
        // Offline hides the header and list and shows the inherited emptyView; online does the
        // reverse. Only connectivity is checked, not whether data has arrived.
        if (!PhoneUtils.isNetworkConnected(this)) {
            emptyView.setVisibility(View.VISIBLE);
            relatHeader.setVisibility(View.GONE);
            recyclerList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            relatHeader.setVisibility(View.VISIBLE);
            recyclerList.setVisibility(View.VISIBLE);
        }
    }

    public void setData() {
        if (mjHomeThematicActivitiesbean != null) {
            // The header image follows the same flag: list_img for a category ("1"), topic_img
            // otherwise, with a banner placeholder until it loads. setNewData replaces the whole
            // list rather than appending. A null bean leaves the screen unchanged.
            Glide.with(this).load("1".equals(redirect_type) ? mjHomeThematicActivitiesbean.getList_img() : mjHomeThematicActivitiesbean.getTopic_img()).apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_banner)).into(imgTopHeader);
            mjThematicActiveAdapter.setNewData(mjHomeThematicActivitiesbean.getGoodses());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the recy_text click through
        // MjThematicActiveActivity_ViewBinding after the base class has created the screen.
        ButterKnife.bind(this);
    }


    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_thematic_active;
    }


    @OnClick({R.id.recy_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry path: rechecks connectivity and repeats the same request as initData, without
            // setting the title again.
            case R.id.recy_text:
                checkEmpty();
                if ("1".equals(redirect_type)) {
                    mjTheMaticActivePresenter.getGoodsClassify(redirect_id);
                } else {
                    mjTheMaticActivePresenter.getTheMaticActive(redirect_id);
                }
                break;
        }
    }

    @Override
    public void getTheMaticActiveSuccess(MjHomeThematicActivitiesbean object) {
        // Both callbacks store the bean and render it the same way; only the request that produced
        // it differs.
        mjHomeThematicActivitiesbean = object;
        setData();
    }

    @Override
    public void getGoodsClassifySuccess(MjHomeThematicActivitiesbean object) {
        mjHomeThematicActivitiesbean = object;
        setData();
    }
}
