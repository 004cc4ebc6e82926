/*
 * Shows a two-level catalogue: a list of goods groups, and beside it the goods of the selected
 * group under a header image. initData creates the presenter and requests the groups.
 * goodsGroupSuccess fills the first list, selects entry 0 and requests that group's goods, and
 * goodsListSuccess replaces the second list. Tapping another group repeats the goods request, and
 * both request builders read the access token loaded once in initView. The refresh link rechecks
 * connectivity and restarts the chain from the group request.
 */
package com.hf.firefox.op.fragment.mj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.adapter.mj.MjCommodityClassifyAdapter;
import com.hf.firefox.op.adapter.mj.MjCommodityClassifySecondAdapter;
import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.fragment.BaseFragment;
import com.hf.firefox.op.presenter.mj.goods.MjGoodsPresenter;
import com.hf.firefox.op.presenter.mj.goods.MjGoodsView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.RoundRectImageView;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类
 */
public class MjClassifyFragment extends BaseFragment implements MjGoodsView {
    @BindView(R.id.recycler_list_first)
    RecyclerView recyclerListFirst;
    @BindView(R.id.recycler_list_second)
    RecyclerView recyclerListSecond;
    RoundRectImageView imgTopHeader;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.ll_no_network_view)
    LinearLayout llNoNetworkView;
    @BindView(R.id.linear_classify)
    LinearLayout linearClassify;

    /**
     * The first-level adapter is built over this same list instance, so goodsGroupSuccess refills
     * it in place instead of handing the adapter a new list.
     */
    private ArrayList<MjCommodityClassifyListBean> listBeans = new ArrayList<>();
    private MjCommodityClassifyAdapter mjCommodityClassifyAdapter;
    private MjCommodityClassifySecondAdapter mjCommodityClassifySecondAdapter;

    private MjGoodsPresenter mjGoodsPresenter;
    Unbinder unbinder;
    private String access_token;

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only when the fragment is first created.
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Read once per view set-up and reused by both request builders; it defaults to an empty
        // string when no key is stored.
        access_token = (String) SPUtils.getParam(getActivity(), "mj_auth_key", "");
        //初始化一级分类列表
        recyclerListFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjCommodityClassifyAdapter = new MjCommodityClassifyAdapter(R.layout.item_mj_commodity_classify,
                listBeans);
        recyclerListFirst.setAdapter(mjCommodityClassifyAdapter);
        mjCommodityClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an unselected group does anything, so tapping the current group again
                // neither reloads the header nor requests its goods again.
                if (!mjCommodityClassifyAdapter.getData().get(position).isCheck()){
                    Glide.with(getActivity())
                            .load(mjCommodityClassifyAdapter.getData().get(position).getList_img())
                            .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder_banner))
                            .into(imgTopHeader);
                    mjCommodityClassifyAdapter.setCheckPosition(position);
                    // Clears the old group's goods at once, so they don't show under the new
                    // header while the request runs.
                    mjCommodityClassifySecondAdapter.setNewData(new ArrayList<MjGoodsListBean>());
                    // Runs after setCheckPosition, as the call in goodsGroupSuccess also does;
                    // getGoodsHttpParams then reads list_id from the adapter.
                    mjGoodsPresenter.getGoodsList();
                }

            }
        });

        //初始化商品列表及头部图片
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_top_classify_img, null);
        // Looked up by hand because the view lives in the header layout that is attached to the
        // goods adapter below.
        imgTopHeader = (RoundRectImageView) headerView.findViewById(R.id.img_top_header);
        recyclerListSecond.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjCommodityClassifySecondAdapter = new MjCommodityClassifySecondAdapter(R.layout.item_mj_commodity_classify_second,
                new ArrayList<MjGoodsListBean>());

        recyclerListSecond.setAdapter(mjCommodityClassifySecondAdapter);
        // The header sits above the goods rows, so it stays in place even while the goods data is
        // empty.
        mjCommodityClassifySecondAdapter.addHeaderView(headerView);
        mjCommodityClassifySecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods page with the tapped item's id as the "goodsId" extra.
                startActivity(new Intent(getActivity(), MjCommodityDetailsActivity.class)
                        .putExtra("goodsId",mjCommodityClassifySecondAdapter.getData().get(position).getId()));
            }
        });

        // Sets the first visibility of the no-network panel against the catalogue before any data
        // arrives.
        checkNoNetWorkEmpty();
    }

    @Override
    protected void initData() {
        super.initData();
        mjGoodsPresenter = new MjGoodsPresenter(this.getActivity(), this);
        // Starts the chain: a successful group reply leads on to the first goods request.
        mjGoodsPresenter.getGoodsGroupList();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mj_classify;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // Unbound with the fragment, as BaseFragment does: its root view outlives view re-creation,
    // and replies that arrive while another tab shows still reach its views.
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /****
     * 检查网络是否链接
     */
    public void checkNoNetWorkEmpty() {
        // Exactly one of the two panels is visible after each call: the no-network panel when
        // offline, the catalogue when online.
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            llNoNetworkView.setVisibility(View.VISIBLE);
            linearClassify.setVisibility(View.GONE);
        } else {
            llNoNetworkView.setVisibility(View.GONE);
            linearClassify.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                checkNoNetWorkEmpty();
                // The check above only switches panels; the group request is sent whether or not
                // the device is online.
                mjGoodsPresenter.getGoodsGroupList();
                break;
        }
    }

    @Override
    public HttpParams getGoodsGroupHttpParams() {
        Map<String, String> params = new HashMap<>();
        // Sent under the key "access-token"; the goods request sends the same token plus list_id.
        params.put("access-token", access_token);

        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void goodsGroupSuccess(List<MjCommodityClassifyListBean> list) {
        /****************************加载第一层Adapter数据******************************/
        listBeans.clear();
        listBeans.addAll(list);
        // Selects the first group so the header image and the goods match it; the next line reads
        // list.get(0), so a reply must hold at least one group.
        mjCommodityClassifyAdapter.setCheckPosition(0);
        Glide.with(getActivity())
                .load(list.get(0).getList_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into(imgTopHeader);

        // In this class the goods request is sent only here and from a group tap, each time after
        // the selection is set.
        mjGoodsPresenter.getGoodsList();
    }

    @Override
    public void goodsGroupFail() {

    }

    @Override
    public HttpParams getGoodsHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", access_token);
        // Takes the group from the adapter, not from listBeans.
        params.put("list_id", mjCommodityClassifyAdapter.getCommodityClassifyListBean().getId());
        return PhoneUtils.getHttpParams(params);

    }

    @Override
    public void goodsListSuccess(List<MjGoodsListBean> list) {
        // Replaces the goods rows wholesale; the header view stays attached.
        mjCommodityClassifySecondAdapter.setNewData(list);
    }
}
