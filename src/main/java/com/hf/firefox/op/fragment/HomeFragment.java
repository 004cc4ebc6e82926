package com.hf.firefox.op.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ArticleActivity;
import com.hf.firefox.op.activity.ArticleListActivity;
import com.hf.firefox.op.activity.MsgActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.ProductListActivity;
import com.hf.firefox.op.activity.WebViewActivity;
import com.hf.firefox.op.adapter.HomeAdapter;
import com.hf.firefox.op.bean.HomeBannersBean;
import com.hf.firefox.op.bean.HomeCateGoryBean;
import com.hf.firefox.op.bean.ProductArea2Bean;
import com.hf.firefox.op.db.MsgTable;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.presenter.homepre.HomeFragView;
import com.hf.firefox.op.presenter.homepre.HomePresenter;
import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.RoundRectImageView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 功    能: 首页
 */
public class HomeFragment extends BaseFragment implements HomeFragView {
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.iv_ad_banner)
    RoundRectImageView ivAdBanner;

    HomePresenter homePresenter;
    @BindView(R.id.ll_product_article)
    LinearLayout llProductArticle;
    @BindView(R.id.bar_neterror)
    RelativeLayout barNeterror;
    @BindView(R.id.tv_msg_tag)
    TextView tvMsgTag;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marquee_text)
    VerticalTextview marqueeText;
    @BindView(R.id.view_ad_gone_view)
    View viewAdGoneView;

    //功能区视图
    List<View> list_views = new ArrayList<>();


    private CollapsingToolbarLayoutState state;
    private ArrayList<String> marqueeData;
    private int marginLeft;
    private int margin3Right;
    private int margin4Right;

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar and navigation bar styling holds after
        // returning from other screens.
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
    }

    public void getMagData() {
        // Counts unread rows (read_type 0) for the stored uuid: message_type 0 here and 1 below.
        // The uuid falls back to "" when none is stored. All values are bound as strings.
        List<MsgTable> findAllData = LitePal.where("uuid = ? and message_type = ? and read_type = ?",
                SPUtils.getParam(getActivity(), "uuid", "").toString(), "0", "0").find(MsgTable.class);
        List<MsgTable> allMsgData = LitePal.where("uuid = ? and message_type=? and read_type = ?",
                SPUtils.getParam(getActivity(), "uuid", "").toString(), "1", "0").find(MsgTable.class);
        // counts is stored as an int, and the badge checks read it back with an (int) cast.
        SPUtils.setParam(mActivity, "counts", findAllData.size() + allMsgData.size());
        SPUtils.setParam(mActivity, "Activity_count", findAllData.size());
        SPUtils.setParam(mActivity, "Message_count", allMsgData.size());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The badge check below reads the stored count, so the count must be refreshed first.
        getMagData();

        if ((int) SPUtils.getParam(mActivity, "counts", 0) > 0) {
            tvMsgTag.setVisibility(View.VISIBLE);
        } else {
            tvMsgTag.setVisibility(View.GONE);
        }

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded, and an offset at or past
                // getTotalScrollRange means fully collapsed. The state field keeps visibility from
                // being set again on every scroll callback. state starts null, so the first
                // callback always applies.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        tvHomeName.setVisibility(View.GONE);
                        //修改状态标记为展开
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvHomeName.setVisibility(View.VISIBLE);
                        //修改状态标记为折叠
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // Leaving the collapsed state keeps the title visible. Coming from
                        // expanded, it stays hidden until fully collapsed.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvHomeName.setVisibility(View.VISIBLE);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
        checkEmpty();
        //按屏幕宽度计算功能区边距
        if (mActivity != null) {
            // Widths use integer division. On a 1080 px wide screen marginLeft = 1080 / 16 = 67.
            marginLeft = PhoneUtils.getPhoneWidth(mActivity) / 16;
            // The right gap between function entries when there are three. With width 1080 and
            // marginLeft 67: 360 - 187.6 = 172.4, truncated to 172.
            margin3Right = (int) (PhoneUtils.getPhoneWidth(mActivity) / 3 - marginLeft * 2.8);
            // The right gap when there are not three entries. With width 1080: 270 - 187.6 = 82.4,
            // truncated to 82. On a narrow enough screen this can go negative.
            margin4Right = (int) (PhoneUtils.getPhoneWidth(mActivity) / 4 - marginLeft * 2.8);
        }
        //广告
        //设置轮播样式（圆形指示器）
        banner.setBannerStyle(1);
        //设置指示器位置（居中）
        banner.setIndicatorGravity(6);
        //set Imageloader
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });


        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh runs the same steps as initData and the retry text.
                checkEmpty();
                homePresenter.initBanner();
                homePresenter.initMarquee();
                homePresenter.initCateGroys();
                // The refresh indicator is closed right away, not when the presenter calls
                // complete.
                srlFresh.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (isAdded()) {
            // The presenter is built once and reused by refresh and retry.
            if (homePresenter == null) {
                homePresenter = new HomePresenter(this, mActivity);
            }
        }
        checkEmpty();
        //轮播
        homePresenter.initBanner();
        //跑马灯
        homePresenter.initMarquee();
        //首页接口
        homePresenter.initCateGroys();
    }

    @Override
    public HttpParams getInitHttpParams() {
        // Starts from an empty parameter map. Whatever PhoneUtils.getHttpParams adds is all that
        // is sent.
        return PhoneUtils.getHttpParams(new HashMap<>());
    }

    /**
     * 轮播
     *
     * @param bannerData
     */
    @Override
    public void showBanner(final List<HomeBannersBean.BannerBean> bannerData) {
        List<String> data = new ArrayList<>();
        data.clear();
        // data keeps bannerData's order, so a click position indexes both lists.
        for (int i = 0; i < bannerData.size(); i++) {
            MyLog.e("databamm", bannerData.get(i).getImg_url());
            data.add(bannerData.get(i).getImg_url());
        }
        banner.setImages(data);
        //初始化监听器
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mActivity != null) {
                    String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                    // Every navigation on this page first checks for a stored access_token.
                    // Without one, it starts the auto login instead.
                    if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                        // show_product 0 opens the ad URL in a web view, but only when the URL is
                        // longer than one character. Any other value opens the product page.
                        if (bannerData.get(position).getShow_product() == 0) {
                            if (bannerData.get(position).getAd_url().length() > 1) {
                                Intent intent = new Intent(mActivity, WebViewActivity.class);
                                MyLog.e("databammers", bannerData.get(position).getAd_url());
                                intent.putExtra("urls", bannerData.get(position).getAd_url());
                                intent.putExtra("name", bannerData.get(position).getTitle());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mActivity, ProductActivity.class);
                            intent.putExtra("uuid", bannerData.get(position).getProduct_uuid());
                            startActivity(intent);
                        }
                    } else {
                        toLogin();
                    }

                }
            }
        });
        banner.start();
    }

    @Override
    public void noBanner() {
        // Used when there is no banner data: a single local drawable id stands in as the only
        // slide.
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.banner_default);
        banner.setImages(data);
        banner.start();
    }

    private HomeBannersBean homeBannerDataBean;

    /**
     * 显示广告图
     *
     * @param homeBannerDataBean
     */
    @Override
    public void showAdBanner(HomeBannersBean homeBannerDataBean) {
        // Kept for the iv_ad_banner click in onViewClicked, which reads getAd() from it.
        this.homeBannerDataBean = homeBannerDataBean;
        // Only has_ad == 1 shows and loads the ad image. Otherwise the image is hidden and the
        // placeholder view is shown.
        if (homeBannerDataBean.getHas_ad() == 1) {
            ivAdBanner.setVisibility(View.VISIBLE);
            viewAdGoneView.setVisibility(View.GONE);
            Glide
                    .with(this)
                    .load(homeBannerDataBean.getAd().getImg_url())
                    .into(ivAdBanner);
        } else {
            ivAdBanner.setVisibility(View.GONE);
            viewAdGoneView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMarquee(List<String> tips) {
        // Set up only on the first call. Later refreshes leave the running marquee and its list as
        // they are.
        if (marqueeData == null) {
            // The cast needs the presenter to pass an ArrayList, or it throws ClassCastException.
            marqueeData = (ArrayList<String>) tips;
            //设置内容
            marqueeText.setTextList(marqueeData);
            //设置字体大小
            if (isAdded()) {
                // The text size is converted from the px dimension to sp, and the resources are
                // read only while attached.
                marqueeText.setText(PhoneUtils.px2sp(mActivity, getResources().getDimension(R.dimen.qb_px_14)), 5, Color.BLACK);
            }
            //设置间隔时间
            marqueeText.setTextStillTime(3000);
            //设置动画时间
            marqueeText.setAnimTime(300);
            //开始自动滚动
            marqueeText.startAutoScroll();
        }

    }


    @Override
    public void showCateGorys(List<HomeCateGoryBean> homeCateGoryBean) {
        if (mActivity != null) {
            // Clear both containers and list_views before rebuilding. Otherwise each refresh would
            // append a second copy of every column.
            llFunction.removeAllViews();
            list_views.clear();
            llProductArticle.removeAllViews();
            //生成栏目
            showCateGory(homeCateGoryBean);
        }
        //动态设置宽度
        countFunction();
    }

    /**
     * 按区域和类型生成首页栏目
     *
     * @param homeCateGoryBean
     */
    private void showCateGory(final List<HomeCateGoryBean> homeCateGoryBean) {
        for (int i = 0; i < homeCateGoryBean.size(); i++) {
            if (mActivity != null) {
                //功能区入口
                if (homeCateGoryBean.get(i).getArea() == 1 && homeCateGoryBean.get(i).getType() == 1) {
                    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_hoem_up, null);
                    RoundRectImageView mViewImageNu = inflate.findViewById(R.id.no_this);
                    TextView viewPagerDr = inflate.findViewById(R.id.text_stringd);
                    //加载图标
                    Glide
                            .with(mActivity)
                            .load(homeCateGoryBean.get(i).getLogo())
                            .into(mViewImageNu);
                    viewPagerDr.setText(homeCateGoryBean.get(i).getTitle());
                    // countFunction later sets the tag to the entry's place in the row, so the
                    // click handler below reads the category from a final copy of the index.
                    inflate.setTag(i);
                    list_views.add(inflate);
                    final int entry = i;

                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mActivity != null) {
                                String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                                if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                                    Intent intent = new Intent(mActivity, ProductListActivity.class);
                                    intent.putExtra("name_string", homeCateGoryBean.get(entry).getTitle());
                                    intent.putExtra("list_id", homeCateGoryBean.get(entry).getUuid());
                                    mActivity.startActivity(intent);
                                } else {
                                    toLogin();
                                }

                            }
                        }
                    });

                } else if (homeCateGoryBean.get(i).getArea() == 2 && homeCateGoryBean.get(i).getType() == 1) {
                    //热销产品区
                    HomeCateGoryBean listProduct = homeCateGoryBean.get(i);
                    // This list only ever holds listProduct, so the loop below covers that one
                    // item's datas.
                    List<HomeCateGoryBean> titleces = new ArrayList<>();
                    titleces.clear();
                    titleces.add(listProduct);
                    List<ProductArea2Bean> grid_string = new ArrayList<>();

                    for (HomeCateGoryBean listTitle : titleces) {
                        // 第二层产品列表
                        List<HomeCateGoryBean.DatasBean> productst = listTitle.getDatas();
                        for (HomeCateGoryBean.DatasBean product : productst) {
                            // Products without a uuid are skipped. Grid positions therefore index
                            // grid_string, not getDatas().
                            if (PhoneUtils.checkIsNotNull(product.getUuid())) {
                                MyLog.e("icossas", product.getLogo());
                                grid_string.add(new ProductArea2Bean(mActivity, product.getName(), product.getLogo(), product.getRemark(), product.getUuid()));
                            }
                        }
                    }

                    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_viewpager_s, null);
                    //gridview
                    PageGridView pageGridView = inflate.findViewById(R.id.vp_grid_view);
                    //去点击比较热销的div
                    RelativeLayout mHotTab = inflate.findViewById(R.id.hot_recommend);
                    ImageView mViewImage = inflate.findViewById(R.id.img_hot);
                    TextView viewPager = inflate.findViewById(R.id.text_string_ti);

                    pageGridView.setData(grid_string);
                    pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (mActivity != null) {
                                String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                                if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                                    Intent intent = new Intent(mActivity, ProductActivity.class);
                                    // position comes from the grid, so it is looked up in
                                    // grid_string, which holds only the kept products.
                                    intent.putExtra("uuid", grid_string.get(position).uuid);
                                    mActivity.startActivity(intent);
                                } else {
                                    toLogin();
                                }
                            }
                        }
                    });


                    mHotTab.setTag(i);
                    mHotTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mActivity != null) {
                                String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                                if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                                    Intent intent = new Intent(mActivity, ProductListActivity.class);
                                    intent.putExtra("name_string", homeCateGoryBean.get((int) view.getTag()).getTitle());
                                    intent.putExtra("list_id", homeCateGoryBean.get((int) view.getTag()).getUuid());
                                    mActivity.startActivity(intent);
                                } else {
                                    toLogin();
                                }


                            }
                        }
                    });

                    //加载图标
                    Glide
                            .with(mActivity)
                            .load(homeCateGoryBean.get(i).getLogo())
                            .into(mViewImage);
                    viewPager.setText(homeCateGoryBean.get(i).getTitle());

                    //添加数据添加文章的div
                    llProductArticle.addView(inflate);
                } else if (homeCateGoryBean.get(i).getArea() == 2 && homeCateGoryBean.get(i).getType() == 2) {
                    MyLog.e("uuids", homeCateGoryBean.get(i).getUuid());
                    View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_homes, null);
                    TextView viewPager = inflate.findViewById(R.id.view_pager_as);
                    ImageView picNew = inflate.findViewById(R.id.g_img_new);
                    RelativeLayout gdRec = inflate.findViewById(R.id.g_recommend);
                    RecyclerView homeRecy = inflate.findViewById(R.id.home_container_list);
                    viewPager.setText(homeCateGoryBean.get(i).getTitle());
                    //加载图标
                    Glide
                            .with(mActivity)
                            .load(homeCateGoryBean.get(i).getLogo())
                            .into(picNew);

                    //文章获取列表和点击事件
                    gdRec.setTag(i);
                    gdRec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mActivity != null) {
                                String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                                if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                                    int tag = (int) v.getTag();
                                    Intent intent = new Intent(mActivity, ArticleListActivity.class);
                                    MyLog.e("wjisjdi", homeCateGoryBean.get(tag).getUuid());
                                    intent.putExtra("uuid", homeCateGoryBean.get(tag).getUuid());
                                    intent.putExtra("names", homeCateGoryBean.get(tag).getTitle());
                                    mActivity.startActivity(intent);
                                } else {
                                    toLogin();
                                }
                            }
                        }
                    });
                    //文章列表
                    MyLog.e("woaijsi", homeCateGoryBean.get(i).getDatas().size() + "个");
                    homeRecy.setLayoutManager(new LinearLayoutManager(mActivity));
                    HomeAdapter homeAdapter = new HomeAdapter(R.layout.item_article_home, homeCateGoryBean.get(i).getDatas());
                    homeAdapter.openLoadAnimation();
                    homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    // Nested scrolling is off, so this list moves with the outer page instead of
                    // scrolling on its own.
                    homeRecy.setNestedScrollingEnabled(false);
                    homeRecy.setHasFixedSize(true);
                    homeRecy.setAdapter(homeAdapter);
                    // The index is captured in a final copy so the click handler reads the same
                    // category this loop pass built.
                    final int index = i;
                    homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (mActivity != null) {
                                String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                                if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                                    Intent intent = new Intent(mActivity, ArticleActivity.class);
                                    // The adapter was given this category's getDatas(), so
                                    // position indexes that same list.
                                    intent.putExtra("uuid", homeCateGoryBean.get(index).getDatas().get(position).getUuid());
                                    mActivity.startActivity(intent);
                                } else {
                                    toLogin();
                                }
                            }
                        }
                    });


                    llProductArticle.addView(inflate);
                }
            }

        }
    }


    /**
     * 消息接受的通知
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void EventMsgIsRead(MsgEvent event) {
        // Only "add" and "login" events recount from the database. Other events just redraw the
        // badge from the stored count.
        if ("add".equals(event.getType()) || "login".equals(event.getType())) {
            getMagData();
        }
        // Runs on the main thread, as the subscription requests, because it changes view
        // visibility.
        if ((int) SPUtils.getParam(mActivity, "counts", 0) > 0) {
            tvMsgTag.setVisibility(View.VISIBLE);
        } else {
            tvMsgTag.setVisibility(View.GONE);
        }
    }

    /*
     *  动态计算 后去 点击
     * */
    public void countFunction() {
        // 加入到control中--设置weight
        for (int i = 0; i < list_views.size(); i++) {
            //一定要传递float
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // With exactly three entries, the third gets marginLeft on both sides and the others
            // get margin3Right. Any other count uses margin4Right, and the last entry gets the
            // symmetric margin.
            if (list_views.size() == 3) {
                if (i == 2) {
                    layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
                } else {
                    layoutParams.setMargins(marginLeft, 0, margin3Right, 0);
                }
                list_views.get(i).setLayoutParams(layoutParams);
                list_views.get(i).setTag(i);
            } else {
                if (i == list_views.size() - 1) {
                    layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
                } else {
                    layoutParams.setMargins(marginLeft, 0, margin4Right, 0);
                }
                list_views.get(i).setLayoutParams(layoutParams);
            }
            //设置LP
            llFunction.addView(list_views.get(i));
        }
    }

    @OnClick({R.id.iv_ad_banner, R.id.recy_text, R.id.tv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg:
                if (mActivity != null) {
                    String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                    if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                        startActivity(new Intent(mActivity, MsgActivity.class));
                    } else {
                        toLogin();
                    }
                }

                break;
            case R.id.iv_ad_banner:
                if (mActivity != null) {
                    String localAccessToken = (String) SPUtils.getParam(mActivity, "access_token", "");
                    if (PhoneUtils.checkIsNotNull(localAccessToken)) {
                        // show_product 0 with a non-empty URL opens the web view, and 1 opens the
                        // product. Other combinations, and a tap before showAdBanner has run, do
                        // nothing.
                        if (homeBannerDataBean != null && homeBannerDataBean.getAd().getShow_product() == 0 && PhoneUtils.checkIsNotNull(homeBannerDataBean.getAd().getAd_url())) {
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            intent.putExtra("urls", homeBannerDataBean.getAd().getAd_url());
                            intent.putExtra("name", homeBannerDataBean.getAd().getTitle());
                            startActivity(intent);
                        } else if (homeBannerDataBean != null && homeBannerDataBean.getAd().getShow_product() == 1) {
                            Intent intent = new Intent(mActivity, ProductActivity.class);
                            intent.putExtra("uuid", homeBannerDataBean.getAd().getProduct_uuid());
                            startActivity(intent);
                        }
                    } else {
                        toLogin();
                    }


                }
                break;
            // The retry text reloads everything, the same way a pull refresh does.
            case R.id.recy_text:
                checkEmpty();
                homePresenter.initBanner();
                homePresenter.initMarquee();
                homePresenter.initCateGroys();
                break;
        }
    }

    @Override
    public void checkEmpty() {
        super.checkEmpty();
        // Offline, the message entry and its badge are hidden and the error bar is shown. Back
        // online, only tvMsg is restored. The badge waits for the next count check.
        if (!PhoneUtils.isNetworkConnected(mActivity)) {
            barNeterror.setVisibility(View.VISIBLE);
            mToolbar.setNavigationIcon(null);
            getToolbarTitle().setText("首页");
            tvMsg.setVisibility(View.GONE);
            tvMsgTag.setVisibility(View.GONE);
        } else {
            barNeterror.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    public void toLogin() {
        // Does nothing when the fragment is detached from its activity.
        if (mActivity != null) {
            AutoLoginUtils.getInstance().loginAuto(mActivity);
        }

    }

    @Override
    public void onDestroy() {
        // Before the views are unbound: the marquee and the banner stop turning.
        marqueeText.stopAutoScroll();
        banner.stopAutoPlay();
        super.onDestroy();
        // Pairs with the registration in initView so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    //AppBarLayout状态切换标记枚举
    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }
}
