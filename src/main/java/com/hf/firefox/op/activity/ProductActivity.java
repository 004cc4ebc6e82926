/*
 * Shows one loan product's details, fetched by UUID through ProductListPresenter, which calls back
 * into this activity through the ProductView methods. initView reads the uuid and isSplashClick
 * extras, and initData sizes the step margins and starts the first getProduct request.
 * getProductSuccess fills the header and five fixed detail rows, then builds a block for each base
 * attribute. Failure codes 400 and 499 switch the screen to a delisted panel of recommended
 * products; tapping one replaces uuid and reloads. The uuid field and the Tpey collect flag are
 * shared state that later collect, apply and reload calls depend on.
 */
package com.hf.firefox.op.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ProductApplyBean;
import com.hf.firefox.op.bean.ProductBean;
import com.hf.firefox.op.bean.ProductRecommendBean;
import com.hf.firefox.op.presenter.productlistpre.ProductListPresenter;
import com.hf.firefox.op.presenter.productlistpre.ProductView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.RoundRectImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @DESC 产品详情页
 */
@EnableDragToClose
public class ProductActivity extends BaseActivity implements ProductView {


    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srl_fresh;

    @BindView(R.id.detail_icon)
    RoundRectImageView detailIcon;

    @BindView(R.id.detail_name)
    TextView detailName;

    @BindView(R.id.content_string)
    TextView contentString;

    @BindView(R.id.eu_string)
    TextView euString;

    @BindView(R.id.edu_string)
    TextView eduString;

    @BindView(R.id.time_mun)
    TextView timeMun;

    @BindView(R.id.time_strings)
    TextView timeStrings;

    @BindView(R.id.text_strings)
    TextView textStrings;

    @BindView(R.id.item_stirngs)
    TextView itemStirngs;

    @BindView(R.id.time_qixian)
    TextView timeQixian;

    @BindView(R.id.time_qixian2)
    TextView timeQixian2;

    @BindView(R.id.cheng_string)
    TextView chengString;

    @BindView(R.id.cheng_string1)
    TextView chengString1;

    @BindView(R.id.list_vies)
    LinearLayout list_vies;

    @BindView(R.id.tet_strings)
    LinearLayout tet_strings;

    @BindView(R.id.tv_user)
    SuperTextView tvUser;
    @BindView(R.id.biao_string)
    SuperTextView biaoString;
    @BindView(R.id.biao_stringa)
    SuperTextView biao_stringa;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.product_back)
    Toolbar productBack;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.actig_views)
    RelativeLayout actig_views;

    @BindView(R.id.dome_down)
    LinearLayout dome_down;

    @BindView(R.id.iv_down_back)
    ImageView ivDownBack;

    @BindView(R.id.tv_down_title)
    TextView tvDownTitle;

    @BindView(R.id.list_views)
    LinearLayout list_views;

    @BindView(R.id.nothing_icon)
    ImageView nothing_icon;

    @BindView(R.id.nothing_string)
    TextView nothing_string;

    @BindView(R.id.recy_text)
    TextView recy_text;

    @BindView(R.id.bar_neterror)
    RelativeLayout barNeterror;

    @BindView(R.id.framelaoyou_sda)
    FrameLayout framelaoyou_sda;

    @BindView(R.id.shoucs)
    ImageView shoucs;

    @BindView(R.id.app_ly)
    TextView app_ly;
    @BindView(R.id.new_shen)
    TextView new_shen;

    /**
     * Product being shown, taken from the "uuid" intent extra; it is replaced when a recommended
     * product is tapped, so every later request targets the new product.
     */
    private String uuid;
    private ProductListPresenter productPresenter;
    private String productName;
    /**
     * True when the screen was opened with isSplashClick set; back and close actions then also
     * start MainActivity.
     */
    private boolean isSplashClick;

    /**
     * States of the collapsing app bar; the state field starts as null, so the first offset
     * callback always records a state.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * 折叠式标题栏的状态
     */
    private CollapsingToolbarLayoutState state;


    @Override
    protected int getViewLayout() {
        return R.layout.activity_product;
    }

    @Override
    protected void initView() {
        // Toggles the content frame and the network-error bar from the current connectivity before
        // anything is loaded.
        checkEmpty();
        mImmersionBar
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        productBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tracks the app bar offset so the product name in the toolbar appears only once the
        // header has collapsed.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 means fully expanded; the name is hidden and the state is updated only
                // on a change, so repeated callbacks do no extra work.
                if (i == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        tvProductName.setVisibility(View.GONE);
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvProductName.setVisibility(View.VISIBLE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    // Mid-scroll keeps the name visible when coming down from COLLAPSED; when
                    // coming from EXPANDED it stays hidden.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvProductName.setVisibility(View.VISIBLE);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
        uuid = getIntent().getStringExtra("uuid");
        isSplashClick = getIntent().getBooleanExtra("isSplashClick", false);
        // Retry control on the error panel; it re-checks the network and requests the same uuid
        // again.
        recy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEmpty();
                productPresenter.getProduct();
            }
        });

        // The refresh layout is only a container here; pull-to-refresh and load-more are both
        // turned off.
        srl_fresh.setEnableLoadMore(false);
        srl_fresh.setEnableRefresh(false);

        // The base toolbar's back button goes to MainActivity when opened with isSplashClick, and
        // otherwise behaves like the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSplashClick) {
                    Intent intent = new Intent(getActivityContext(), MainActivity.class);
                    startActivity(intent);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void checkEmpty() {
        // Runs after the base class check and then overrides content visibility: with no network,
        // the product frame and toolbar title are hidden and the error bar is shown.
        super.checkEmpty();
        if (!PhoneUtils.isNetworkConnected(this)) {
            framelaoyou_sda.setVisibility(View.GONE);
            barNeterror.setVisibility(View.VISIBLE);
            getToolbarTitle().setVisibility(View.GONE);
        } else {
            framelaoyou_sda.setVisibility(View.VISIBLE);
            barNeterror.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back action runs first; with isSplashClick, MainActivity is then started in
        // addition.
        super.onBackPressed();
        if (isSplashClick) {
            Intent intent = new Intent(getActivityContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    private int marginLeft;

    @Override
    protected void initData() {
        // Margins for the dynamically added items come from the screen width. For a 1080 px
        // screen: marginLeft = 67, s = 216.0 (integer division before widening), s2 = 67 × 2.8 =
        // 187.6, and margin4Right = (int) 28.4 = 28.
        marginLeft = PhoneUtils.getPhoneWidth(this) / 16;
        double s = PhoneUtils.getPhoneWidth(this) / 5;
        double s2 = marginLeft;
        s2 = s2 * 2.8;
        margin4Right = (int) (s - s2);
        // RichText needs its cache directory before any attribute value is rendered in
        // getProductSuccess.
        RichText.initCacheDir(this);
        // The presenter is created once and reused by later reloads, retries, collect and apply
        // calls.
        if (productPresenter == null) {
            productPresenter = new ProductListPresenter(this, this);
        }
        productPresenter.getProduct();
    }

    @OnClick({R.id.tet_strings,R.id.new_shen})
    public void onViewClicked(View view) {
        // Both actions are ignored when uuid is null, because the request parameters are built
        // from it.
        switch (view.getId()) {
            case R.id.tet_strings:

                if (uuid != null) {
                    // The collect button pulses from 1 to 1.2 and back to 1 on both axes; the same
                    // "collect" action is sent whether the product is currently collected or not.
                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tet_strings, "scaleX", 1f, 1.2f, 1f);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tet_strings, "scaleY", 1f, 1.2f, 1f);
                    scaleXAnimator.start();
                    scaleYAnimator.start();
                    productPresenter.collectOrApply("collect");
                }
                break;
            case R.id.new_shen:
                if (uuid != null) {
                    productPresenter.collectOrApply("apply");
                }
                break;
        }
    }

    /**
     * Collect flag: 1 when the product is collected, 0 otherwise. It is set from the server in
     * getProductSuccess and flipped in collectSuccess so the icon matches.
     */
    int Tpey = 0;

    /**
     * 获取产品详情API请求参数
     *
     * @return
     */
    @Override
    public HttpParams getProductHttpParams() {
        // The request carries only product_uuid; PhoneUtils.getHttpParams turns the map into the
        // final HTTP parameters.
        Map<String, String> otherSaveMaps = new HashMap<>();
        otherSaveMaps.put("product_uuid", uuid);
        return PhoneUtils.getHttpParams(otherSaveMaps);

    }

    /**
     * Right margin for dynamically added items, derived in initData from the screen width.
     */
    private int margin4Right;

    /**
     * 获取产品详情成功回调
     *
     * @param productBean
     */
    @Override
    public void getProductSuccess(ProductBean productBean) {

        // A successful load also leaves the delisted panel, so tapping a recommended product
        // returns to the normal detail view.
        srl_fresh.setVisibility(View.VISIBLE);
        framelaoyou_sda.setVisibility(View.VISIBLE);
        dome_down.setVisibility(View.GONE);
        productName = productBean.getData().getName();
        tvProductName.setText(productName);
        srl_fresh.finishRefresh();

        // Old attribute blocks are removed so a reload does not stack new blocks under previous
        // ones.
        list_vies.removeAllViews();

        // Any exception in this block, such as fewer than five detail entries or a null attribute,
        // jumps to the catch. The catch shows the empty view and a toast and hides two bottom
        // children.
        try {
            ProductBean.DataBean.AttrsBean attrs = productBean.getData().getAttrs();
            // 基本信息
            List<ProductBean.DataBean.AttrsBean.BaseBean> baseBeans = attrs.getBase();
            //详细信息
            List<ProductBean.DataBean.AttrsBean.DetailBean> detailBeans = attrs.getDetail();
            // 设置 详情小图标
            Glide.with(this).load(productBean.getData().getLogo()).into(detailIcon);

            // 名字
            getToolbarTitle().setText(productBean.getData().getName());
            app_ly.setText(productBean.getData().getApply_amount()+"");

            detailName.setText(productBean.getData().getName());

            // 设置 详情信息内容
            contentString.setText(productBean.getData().getRemark());

            // 设置 第一行数据
            euString.setText(detailBeans.get(0).getTitle());
            // The five detail rows are read by fixed position, so the detail list must hold at
            // least five entries.
            eduString.setText(detailBeans.get(0).getValue());

            // 设置 第二行数据
            timeMun.setText(detailBeans.get(1).getTitle());
            timeStrings.setText(detailBeans.get(1).getValue());

            // 设置 第三行数据
            textStrings.setText(detailBeans.get(2).getTitle());
            itemStirngs.setText(detailBeans.get(2).getValue());

            // 设置 第四行数据
            timeQixian.setText(detailBeans.get(3).getTitle());
            timeQixian2.setText(detailBeans.get(3).getValue());

            // 设置 第五行数据
            chengString.setText(detailBeans.get(4).getTitle());
            chengString1.setText(detailBeans.get(4).getValue());

            // Each base attribute becomes one block. "checkbox" values are parsed as a JSON array
            // of objects with "url" and "value"; any other type is rendered as rich text under its
            // title.
            for (int i = 0; i < baseBeans.size(); i++) {

                // 判断type 然后去添加相匹配的View
                if (baseBeans.get(i).getInput_type().equals("checkbox")) {
                    JSONArray jsonArray = JSON.parseArray(baseBeans.get(i).getValue());
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_detail_liucheng, null);
                    // 动态添加布局
                    LinearLayout item_adds = (LinearLayout) linearLayout.findViewById(R.id.item_adds);
                    TextView newShen = (TextView) linearLayout.findViewById(R.id.new_shen_list);
                    TextView detailString = (TextView) linearLayout.findViewById(R.id.detail_string);
                    View view = linearLayout.findViewById(R.id.view_lensa);
                    newShen.setText(baseBeans.get(i).getTitle());
                    // 判断 有图片与没图片,处理不同布局显示
                    if (jsonArray.getJSONObject(0).getString("url").length() > 5) {
                        // 如果存在图片的时候
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            // Weight 1 with MATCH_PARENT width shares the row evenly among the
                            // items; the side margins come from initData.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            layoutParams.setMargins(marginLeft, 0, margin4Right, 0);
                            View inflate = LayoutInflater.from(this).inflate(R.layout.item_details_imgs, null);
                            ImageView glideIcon = (ImageView) inflate.findViewById(R.id.glide_icon);
                            RequestOptions requestOptions = new RequestOptions()
                                    .placeholder(R.mipmap.icon_placeholder);
                            Glide.with(this).load(jsonObject.getString("url")).apply(requestOptions).into(glideIcon);
                            TextView viewById = (TextView) inflate.findViewById(R.id.id_cars);
                            viewById.setText(jsonObject.getString("value"));
                            inflate.setLayoutParams(layoutParams);
                            item_adds.addView(inflate);
                        }
                        // The separator view is hidden only in the image layout.
                        view.setVisibility(View.GONE);
                        list_vies.addView(linearLayout);
                        detailString.setText("具体材料以申请过程中借款方为准");
                    } else {
                        // 如果不存在图片的时候
                        detailString.setText("一切解释权归"+productBean.getData().getName()+"所有");
                        for (int k = 0; k < jsonArray.size(); k++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(k);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            layoutParams.setMargins(marginLeft, 0, margin4Right, 0);
                            // 获取一个底部的小圆点
                            View itemView = LayoutInflater.from(this).inflate(R.layout.item_detail_item, null);
                            TextView viewById = (TextView) itemView.findViewById(R.id.item_detail_text);
                            ImageView hotImg = (ImageView) itemView.findViewById(R.id.img_hot_hots);
                            viewById.setText(jsonObject.getString("value"));
                            // The last step's icon gets a negative right margin and the first
                            // step's icon a negative left margin, extending the connecting line
                            // past the item edges.
                            if (k == jsonArray.size() - 1) {

                                // 中间竖线
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                layoutParams1.setMargins(marginLeft, 0, -margin4Right - 15, 0);
                                hotImg.setLayoutParams(layoutParams1);
                            }
                            // This check runs after the last-item check, so for a one-element
                            // array (k is both 0 and last) these left-offset params are the ones
                            // that remain.
                            if (k == 0) {
                                // 中间竖线
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                layoutParams1.setMargins(-marginLeft - 30, 0, margin4Right, 0);
                                hotImg.setLayoutParams(layoutParams1);
                            }
                            itemView.setLayoutParams(layoutParams);
                            item_adds.addView(itemView);
                        }
                        list_vies.addView(linearLayout);
                    }
                } else {
                    // Non-checkbox attributes show the title plain and the value through RichText.
                    // RichText is bound to this activity, and onDestroy clears it.
                    View inflate = LayoutInflater.from(this).inflate(R.layout.item_jiez, null);
                    TextView jiezName = (TextView) inflate.findViewById(R.id.jiez_name);
                    TextView stringJise = (TextView) inflate.findViewById(R.id.string_jise);
                    jiezName.setText(baseBeans.get(i).getTitle());
                    // 处理结尾
                    RichText.from(baseBeans.get(i).getValue()).bind(this).into(stringJise);
                    // 动态添加布局
                    list_vies.addView(inflate);

                }

            }
            // 判断是否 显示 热 和 流
            tvUser.setVisibility(View.GONE);
            // All three tag labels are reset first. A list of one, two, or three or more tags
            // shows that many labels, tags beyond the third are ignored, and an empty list leaves
            // all hidden.
            biaoString.setVisibility(View.GONE);
            biao_stringa.setVisibility(View.GONE);
            if (productBean.getData().getTags().size() == 1) {
                tvUser.setText(productBean.getData().getTags().get(0).getTitle());
                tvUser.setVisibility(View.VISIBLE);
            } else if (productBean.getData().getTags().size() == 2) {
                tvUser.setVisibility(View.VISIBLE);
                biaoString.setVisibility(View.VISIBLE);
                tvUser.setText(productBean.getData().getTags().get(0).getTitle());
                biaoString.setText(productBean.getData().getTags().get(1).getTitle());
            } else if (productBean.getData().getTags().size() > 2) {
                biao_stringa.setVisibility(View.VISIBLE);
                biao_stringa.setText(productBean.getData().getTags().get(2).getTitle());
                tvUser.setVisibility(View.VISIBLE);
                biaoString.setVisibility(View.VISIBLE);
                tvUser.setText(productBean.getData().getTags().get(0).getTitle());
                biaoString.setText(productBean.getData().getTags().get(1).getTitle());
            }
            // The collected state is taken from the server's "yes" value and stored in Tpey, so
            // the next collectSuccess toggle starts from the right state.
            if (productBean.getData().getIs_collection().equals("yes")) {
                Tpey = 1;
                shoucs.setImageResource(R.mipmap.sc);
            } else {
                shoucs.setImageResource(R.mipmap.sc_cancle);
                Tpey = 0;
            }
            emptyView.setVisibility(View.GONE);
            // Children 1 and 2 of actig_views are shown only after the whole detail has been built
            // without an exception.
            actig_views.getChildAt(1).setVisibility(View.VISIBLE);
            actig_views.getChildAt(2).setVisibility(View.VISIBLE);

            MyLog.e("sjdisjd", productBean.getData().getIs_collection() + "");
        } catch (Exception e) {
            MyLog.e("wjidjsi", e.getMessage());
            emptyView.setVisibility(View.VISIBLE);
            showCustomToast("数据缺失");
            actig_views.getChildAt(1).setVisibility(View.GONE);
            actig_views.getChildAt(2).setVisibility(View.GONE);
        }

    }

    /**
     * 获取产品详情失败回调
     *
     * @param statusCode
     */
    @Override
    public void getProductFailed(int statusCode) {
        // Codes 400 and 499 load the recommendation list in its non-click mode; other failure
        // codes leave the screen as it is.
        if (statusCode == 400
                || 499 == statusCode) {
            productPresenter.getProductRecommend(false);
        }
    }

    /**
     * 获取收藏或申请API请求参数
     *
     * @return
     */
    @Override
    public HttpParams getCollectOrApplyHttpParams() {
        // Collect and apply send the same single product_uuid parameter; the action itself is
        // chosen in collectOrApply.
        Map<String, String> otherSaveMaps = new HashMap<>();
        otherSaveMaps.put("product_uuid", uuid);
        return PhoneUtils.getHttpParams(otherSaveMaps);
    }

    @Override
    public void collectSuccess() {
        // Flips the collect flag and icon together, with no new data from the server; 1 becomes 0
        // with the cancel icon, and 0 becomes 1 with the collected icon.
        if (Tpey == 1) {
            Tpey = 0;
            shoucs.setImageResource(R.mipmap.sc_cancle);
        } else {
            shoucs.setImageResource(R.mipmap.sc);
            Tpey = 1;
        }
    }

    /**
     * 申请成功回调
     *
     * @param productApplyBean
     */
    @Override
    public void applySuccess(ProductApplyBean productApplyBean) {
        //跳转至webView中，将渠道的跳转链接传递进去
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the redirect URL together with the product name and uuid that
        // are current at this moment.
        intent.putExtra("urls", productApplyBean.getRedirect_url());
        intent.putExtra("name", productName);
        intent.putExtra("uuid", uuid);
        startActivity(intent);
    }

    /**
     * 收藏或申请失败回调
     *
     * @param statusCode
     */
    @Override
    public void collectOrApplyFailed(int statusCode) {
        // Only code 499 on collect or apply leads to recommendations, with isOnClick true so the
        // panel shows the quota-full icon and text.
        if (499 == statusCode) {
            productPresenter.getProductRecommend(true);
        }
    }


    /**
     * 获取产品推荐API的请求参数
     *
     * @return
     */
    @Override
    public HttpParams getProductRecommendHttpParams() {
        // Recommendations need no product parameter, so an empty map is passed through the shared
        // builder.
        Map<String, String> otherSaveMaps = new HashMap<>();
        return PhoneUtils.getHttpParams(otherSaveMaps);
    }

    /**
     * 获取产品详情推荐成功后回调
     *
     * @param isOnClick
     * @param productRecommendBeans
     */
    @Override
    public void productRecommend(boolean isOnClick,
                                 List<ProductRecommendBean> productRecommendBeans) {
        // When isOnClick is false the icon and text keep whatever the layout or an earlier call
        // set.
        checkEmpty();
        if (isOnClick) {
            nothing_icon.setImageResource(R.mipmap.edu_full);
            nothing_string.setText("今日产品额度已满");
        }


        // Replaces the detail content with the delisted panel; the previous recommendation items
        // are removed first so repeated calls do not duplicate them.
        list_views.removeAllViews();
        dome_down.setVisibility(View.VISIBLE);
        srl_fresh.setVisibility(View.GONE);
        framelaoyou_sda.setVisibility(View.GONE);

        tvDownTitle.setText("已下架");

        // The panel's back arrow goes to MainActivity when opened with isSplashClick, and
        // otherwise just finishes this activity.
        ivDownBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSplashClick) {
                    Intent intent = new Intent(getActivityContext(), MainActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });

        // 循环添加底部Item
        for (int i = 0; i < productRecommendBeans.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Fixed 15 px margins on every side, not the width-derived margins used for the detail
            // steps.
            layoutParams.setMargins(15, 15, 15, 15);

            View viewDown = LayoutInflater.from(this).inflate(R.layout.item_down, null);
            RoundRectImageView downIcons = (RoundRectImageView) viewDown.findViewById(R.id.donw_icons);
            TextView downNames = (TextView) viewDown.findViewById(R.id.down_name);
            TextView downRemark = (TextView) viewDown.findViewById(R.id.reman_tets);
            Glide.with(this).load(productRecommendBeans.get(i).getLogo()).into(downIcons);
            downNames.setText(productRecommendBeans.get(i).getName());
            downRemark.setText(productRecommendBeans.get(i).getRemark());
            // The index is copied to a final local so the click listener can read the matching
            // list entry.
            final int finalI = i;
            viewDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a recommendation changes the shared uuid before reloading, so the
                    // following collect, apply and detail requests all use the new product.
                    uuid = productRecommendBeans.get(finalI).getUuid();
                    productPresenter.getProduct();
                }
            });

            viewDown.setLayoutParams(layoutParams);
            list_views.addView(viewDown);
        }

    }

    /**
     * 生命周期onDestroy()中回收RichText持
     * 有的ImageCache
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RichText's cached state is released when the activity is destroyed.
        RichText.clear(this);
        RichText.recycle();
    }

    @Override
    protected Context getActivityContext() {
        // Supplies this activity as the context for the Intents built in the back and click
        // handlers.
        return this;
    }

}
