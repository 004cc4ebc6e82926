/*
 * Builds the home screen: a banner, a category grid capped at four cells, brand, topic and
 * hot-goods lists, and a collapsing app bar that shows the tvHomeName title only when collapsed.
 * initData creates the presenter and sends its two requests, and the presenter answers through the
 * MjHomeView callbacks, each of which fills one section. Pull-to-refresh and the recy_text link
 * send the same two requests again. Each tap opens the thematic page with a redirect type and id,
 * or the goods page with a goods id; the last grid cell instead switches MainActivity's tab.
 */
package com.hf.firefox.op.fragment.mj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.activity.mj.MjThematicActiveActivity;
import com.hf.firefox.op.adapter.mj.MjHomeSelectedBrandsAdapter;
import com.hf.firefox.op.adapter.mj.MjHomeThemaicActivitiesAdapter;
import com.hf.firefox.op.adapter.mj.MjHotProductAdapter;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.bean.mj.MjHomeBannerBean;
import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;
import com.hf.firefox.op.bean.mj.MjHomeselectedBrandsBean;
import com.hf.firefox.op.bean.mj.MjVpClassBean;
import com.hf.firefox.op.fragment.BaseFragment;
import com.hf.firefox.op.presenter.mj.home.MjHomePresenter;
import com.hf.firefox.op.presenter.mj.home.MjHomeView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wihaohao.PageGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MjHomeFragment extends BaseFragment implements MjHomeView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp_classify_grid_view)
    PageGridView vpClassifyGridView;
    @BindView(R.id.recyler_list_selected_brands)
    RecyclerView recylerListSelectedBrands;
    @BindView(R.id.recyler_list_topics)
    RecyclerView recylerListTopics;
    @BindView(R.id.recyler_list_hot)
    RecyclerView recylerListHot;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    /**
     * Kept so the banner click handler can look up the tapped entry by position when the click
     * happens.
     */
    private List<MjHomeBannerBean> listBanner;
    private MjHomeSelectedBrandsAdapter mjHomeSelectedBrandsAdapter;
    private MjHomeThemaicActivitiesAdapter mjHomeThemaicActivitiesAdapter;
    private MjHotProductAdapter mjHotProductAdapter;
    private List<MjHomeThematicActivitiesbean> listThematicActivities;
    private MjHomePresenter mjHomePresenter;
    Unbinder unbinder;
    private String access_token;

    @Override
    protected void initView() {
        super.initView();
        // Read once when the view is set up; both request builders send it as "access-token".
        access_token = (String) SPUtils.getParam(getActivity(), "mj_auth_key", "");

        // getResources throws when the fragment is not attached to an activity, so the toolbar
        // colour is set only while attached.
        if (isAdded()) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.mj_mine_bg));
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a total scroll range of 300: offset 0 hides the title (EXPANDED), -300
                // shows it (COLLAPSED), and -150 leaves it as it was, visible coming from
                // collapsed or hidden coming from expanded (INTERNEDIATE).
                if (verticalOffset == 0) {
                    // Each branch acts only when the state changes, so the many callbacks during
                    // one scroll don't reset visibility again and again.
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        // 展开
                        tvHomeName.setVisibility(View.GONE);
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvHomeName.setVisibility(View.VISIBLE); // 折叠
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvHomeName.setVisibility(View.VISIBLE);
                        }
                        // 中间状态
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

        //初始化热销宝贝
        recylerListHot.addItemDecoration(new GridItemDecoration((int) getActivity().getResources()
                .getDimension(R.dimen.qb_px_5), (int) getActivity().getResources()
                .getDimension(R.dimen.qb_px_5), getActivity().getResources()
                .getColor(R.color.appThemeBackgroundColor), false));
        //初始化精选品牌
        recylerListSelectedBrands.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The brands grid gets white spacing, while the hot-goods grid above uses the theme
        // background colour; both use the same spacing dimension for both gaps.
        GridItemDecoration gridItemDecoration = new GridItemDecoration((int) getActivity().getResources()
                .getDimension(R.dimen.qb_px_5), (int) getActivity().getResources()
                .getDimension(R.dimen.qb_px_5), getActivity().getResources()
                .getColor(R.color.white), false);
        mjHomeSelectedBrandsAdapter = new MjHomeSelectedBrandsAdapter(R.layout.item_mj_selected_brands,
                new ArrayList<>());
        recylerListSelectedBrands.setAdapter(mjHomeSelectedBrandsAdapter);
        recylerListSelectedBrands.addItemDecoration(gridItemDecoration);
        mjHomeSelectedBrandsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the brand's own redirect type and id, not fixed values.
                startActivity(new Intent(getActivity(), MjThematicActiveActivity.class)
                        .putExtra("redirect_type", mjHomeSelectedBrandsAdapter.getData().get(position).getRedirect_type())
                        .putExtra("redirect_id", mjHomeSelectedBrandsAdapter.getData().get(position).getRedirect_id()));

            }
        });

        //初始化专题活动列表
        recylerListTopics.setLayoutManager(new LinearLayoutManager(getActivity()));
        mjHomeThemaicActivitiesAdapter = new MjHomeThemaicActivitiesAdapter(R.layout.item_mj_home_thematic_activities_list, new ArrayList<>());
        recylerListTopics.setAdapter(mjHomeThemaicActivitiesAdapter);
        mjHomeThemaicActivitiesAdapter.setOnTopTipicsListenter(new MjHomeThemaicActivitiesAdapter.OnTopTipicsListenter() {
            @Override
            public void onData(MjHomeThematicActivitiesbean mjHomeThematicActivitiesbean) {
                // Topics always open with redirect type "2" and the topic's id, unlike brands,
                // banners and categories, which carry their own type.
                startActivity(new Intent(getActivity(), MjThematicActiveActivity.class)
                        .putExtra("redirect_type", "2")
                        .putExtra("redirect_id", mjHomeThematicActivitiesbean.getId()));
            }
        });

        //初始化热销宝贝
        recylerListHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mjHotProductAdapter = new MjHotProductAdapter(R.layout.item_mj_hot_product, new ArrayList<>());
		// The position indexes the adapter's current data, which homeGoodsSuccess replaces with
		// each reply.
		mjHotProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), MjCommodityDetailsActivity.class)
                        .putExtra("goodsId", mjHotProductAdapter.getData().get(position).getId()));
            }
        });
        recylerListHot.setAdapter(mjHotProductAdapter);

        // Load-more is switched off, so only a pull-down triggers the listener below.
        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                checkEmpty();
                mjHomePresenter.getHomesDetails();
                mjHomePresenter.getHomeGoodsList();
                // Called straight after the requests are sent, not from their callbacks, so
                // closing the spinner does not depend on the replies.
                srlFresh.finishRefresh();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mjHomePresenter = new MjHomePresenter(getActivity(), this);
        // Both requests go out together; each section fills when its own callback arrives.
        mjHomePresenter.getHomesDetails();
        mjHomePresenter.getHomeGoodsList();

    }

    @Override
    public HttpParams getHomeDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", access_token);
        return PhoneUtils.getHttpParams(params);

    }

    @Override
    public void bannerSuccess(List<MjHomeBannerBean> list) {
        // Stored for the click handler below, which reads the entry at the tapped position.
        listBanner = list;
        //初始化banner
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // setImages receives the bean list, so each path handed to this loader is an
        // MjHomeBannerBean, and its banner_img is loaded.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                MjHomeBannerBean bean = (MjHomeBannerBean) path;
                Glide.with(context).load(bean.getBanner_img()).into(imageView);
            }
        });

        //放入数据
        banner.setImages(list);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                startActivity(new Intent(getActivity(), MjThematicActiveActivity.class)
                        .putExtra("redirect_type", listBanner.get(position).getRedirect_type())
                        .putExtra("redirect_id", listBanner.get(position).getRedirect_id()));
            }
        });
        // A later reply repeats the whole set-up with the new list and starts the banner again.
        banner.start();
    }

    @Override
    public void classifySuccess(List<MjVpClassBean> list) {
        //判断长度，如果大于3 进行移除
        if (list.size() > 3) {
            for (int i = list.size() - 1; i >= 3; i--) {
                list.remove(i);
            }
        }

        //添加“更多分类”入口
        MjVpClassBean classBean = new MjVpClassBean();
        // isAll marks this as the entry that switches tabs rather than opening a thematic page.
        classBean.setAll(true);
        classBean.setResources(R.mipmap.mj_home_icon_more);
        classBean.setCategory_name("更多分类");
        list.add(classBean);
        vpClassifyGridView.setData(list);
        vpClassifyGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from the grid's own data at click time, which is the trimmed list plus the
                // added entry.
                MjVpClassBean mjVpClassBean = ((List<MjVpClassBean>) vpClassifyGridView.getDatas()).get(position);
                // Ordinary categories open the thematic page with their redirect fields; the added
                // entry casts the host to MainActivity and switches it to tab 1, so this fragment
                // must be hosted by MainActivity.
                if (!mjVpClassBean.isAll()) {
                    startActivity(new Intent(getActivity(), MjThematicActiveActivity.class)
                            .putExtra("redirect_type", mjVpClassBean.getRedirect_type())
                            .putExtra("redirect_id", mjVpClassBean.getRedirect_id()));
                }else{
                    ((MainActivity)getActivity()).setTabHostPosition(1);
                }
            }
        });

    }

    @Override
    public void selectedBrandsSuccess(List<MjHomeselectedBrandsBean> list) {
        // Replaces the brand rows; topics and hot goods below follow the same pattern.
        mjHomeSelectedBrandsAdapter.setNewData(list);
    }

    @Override
    public void thematicActivitiesSuccess(List<MjHomeThematicActivitiesbean> list) {
        listThematicActivities = list;
        mjHomeThemaicActivitiesAdapter.setNewData(listThematicActivities);
    }

    @Override
    public HttpParams getHomeGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("access-token", access_token);
        // Fixed "refer" value sent with the token on every hot-goods request.
        params.put("refer", "1");
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void homeGoodsSuccess(List<MjGoodsListBean> list) {
        mjHotProductAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mj_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds only after the base class has produced the view; the unbinder is kept for
        // onDestroy.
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

    /**
     * Starts as null, so the first callback at the fully expanded or fully collapsed position
     * always sets the title's visibility; a first callback in between leaves the layout's own
     * setting.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * Used only by the app bar listener; INTERNEDIATE is the partly scrolled position.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    @OnClick(R.id.recy_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recy_text:
                // Same steps as pull-to-refresh, except that there is no spinner to close.
                checkEmpty();
                mjHomePresenter.getHomesDetails();
                mjHomePresenter.getHomeGoodsList();
                break;
        }
    }


}
