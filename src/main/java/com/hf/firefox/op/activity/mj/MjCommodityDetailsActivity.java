/*
 * Shows one product's details and lets the user pick a spec, buy it, add it to the cart, mark it
 * as a favorite or choose a delivery address. The product comes either as a serialized bean in the
 * launching intent or, failing that, is fetched by id through MjGoodsPresenter. The presenter's
 * callbacks (goodsSuccessDetails, addCartsSuccess, collectionGoodsSuccess) land back here and
 * re-render the screen. setDetailsData turns the bean into the banner, name, price and one WebView
 * per description URL. The chosen spec and address are kept in fields: buying or adding to the
 * cart opens the spec popup until a spec exists, and both are handed to MjConfirmOrderActivity.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.bean.mj.MjCommodityTypeBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.eventbus.RefreshCartEvent;
import com.hf.firefox.op.eventbus.RefreshCollectionEvent;
import com.hf.firefox.op.presenter.mj.goods.MjGoodsDetailsView;
import com.hf.firefox.op.presenter.mj.goods.MjGoodsPresenter;
import com.hf.firefox.op.utils.DecimalUtils;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.MjCommodityPayPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc :商品详情
 */
public class MjCommodityDetailsActivity extends BaseActivity implements MjGoodsDetailsView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_picture_text_details)
    TextView tvPictureTextDetails;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Request code for the address picker started from relat_address; onActivityResult does not
     * compare it, as it is the only request made here.
     */
    private static final int REQUESTCODE = 1;
    @BindView(R.id.img_details)
    ImageView imgDetails;
    @BindView(R.id.linear_img)
    LinearLayout linearImg;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    private MjGoodsPresenter mjGoodsPresenter;
    /**
     * Current product, taken from the intent or replaced by presenter callbacks; most click
     * handlers return early while it is null.
     */
    private MjGoodsListBean mjGoodsListBean;
    /**
     * Product id from the intent, overwritten by the bean's own id when a bean was passed; it is
     * sent as goods_id for cart and favorite requests.
     */
    private String goodsId;
    /**
     * Created on the first showSelectSpec call and reused, so its listener is set only once.
     */
    private MjCommodityPayPopupWindow mjCommodityPayPopupWindow;
    /**
     * Stays null until the user confirms a spec in the popup; while it is null, buy and
     * add-to-cart open the popup instead of acting.
     */
    private MjCommodityTypeBean mjCommodityTypeBean;
    private String access_token;
    /**
     * Filled from the address picker's result and forwarded to confirm order only when non-null.
     */
    private MjAddressListBean mjAddressListBean;//收货地址

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_commodity_details;
    }

    @Override
    protected void initView() {
        access_token = (String) SPUtils.getParam(this, "mj_auth_key", "");
        // Either extra may be absent; initData decides which one drives loading.
        mjGoodsListBean = (MjGoodsListBean) getIntent().getSerializableExtra("goodsDetails");
        goodsId = getIntent().getStringExtra("goodsId");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("商品详情");
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white).init();

    }

    @Override
    protected void initData() {
        mjGoodsPresenter = new MjGoodsPresenter(this, this);
        // A passed-in bean renders at once with no request; otherwise checkEmpty sets the views
        // for the network state before the details are fetched by id.
        if (mjGoodsListBean != null) {
            goodsId = mjGoodsListBean.getId();
            setDetailsData();
        } else {
            checkEmpty();
            mjGoodsPresenter.getGoodsDetails(goodsId);
        }
    }

    //绑定数据
    public void setDetailsData() {
        // Public and also reached from the details callback, so a missing bean leaves the screen
        // as it is.
        if (mjGoodsListBean == null) return;
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // Glide loads each banner path and shows the placeholder until the image arrives.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder)).into(imageView);
            }
        });
        // A collect value of "1" means favorited; any other value, null included, shows the
        // not-favorited icon.
        if ("1".equals(mjGoodsListBean.getCollect())) {
            imgCollect.setImageResource(R.mipmap.sc);
        } else {
            imgCollect.setImageResource(R.mipmap.sc_cancle);
        }
        tvName.setText(mjGoodsListBean.getGoods_name());
        // Without a banner list the banner is never started; autoplay is off, so the user swipes
        // by hand.
        if (mjGoodsListBean.getBanners() != null) {
            banner.isAutoPlay(false);
            banner.setImages(mjGoodsListBean.getBanners());
            banner.start();
        }
        String price = DecimalUtils.getdecimalTwo(mjGoodsListBean.getPrice());
        // The smaller span needs a decimal point after the first character. For example, "12.50"
        // becomes "¥12.50" and the span runs from index 3 (the '.') to 6, so ".50" is drawn at 80%
        // size. A value with no point is shown plainly after "¥".
        if (PhoneUtils.checkIsNotNull(price) && price.indexOf(".") > 0) {
            String priceS = "¥" + price;
            SpannableString spannableString = new SpannableString(priceS);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(sizeSpan, priceS.indexOf("."), priceS.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
        } else {
            tvPrice.setText("¥" + price);
        }

        // One WebView per URL, in list order, in place of those of an earlier load.
        linearImg.removeAllViews();
        // A null or empty list leaves the container empty after the removal above.
        if (mjGoodsListBean.getGoods_bio() != null && mjGoodsListBean.getGoods_bio().size() > 0) {
            for (String urls : mjGoodsListBean.getGoods_bio()) {
                WebView webView = new WebView(this);
                linearImg.addView(webView);
                // Zoom is off, and wide viewport with overview mode scales each page to the
                // WebView's width; single-column layout fits the text to that width.
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.setFocusable(true);
                webView.setFocusableInTouchMode(true);
                // Each new WebView requests focus, so after the loop the last one holds it.
                webView.requestFocus();
                webView.loadUrl(urls);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Casts every child to WebView, which holds because setDetailsData only adds WebViews
        // here; each is destroyed before the activity tears down.
        for (int i = 0; i < linearImg.getChildCount(); i++) {
            ((WebView) linearImg.getChildAt(i)).destroy();
        }
        super.onDestroy();
        // Clears RichText state tied to this activity once the base teardown has run.
        RichText.clear(this);
        RichText.recycle();
    }

    /**
     * linear_bottom is bound here but has no case below, so its clicks fall through the switch.
     */
    @OnClick({R.id.bt_pay, R.id.bt_chat, R.id.linear_bottom, R.id.linear_collect, R.id.recy_text, R.id.relat_address, R.id.relat_specifications_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                //立即购买
                if (mjGoodsListBean == null) return;
                // With no spec, the popup opens in CONFIRM_ORDER mode and its listener starts
                // confirm order once a spec is picked; otherwise the stored spec and address go
                // straight on.
                if (mjCommodityTypeBean == null) {
                    showSelectSpec(MjCommodityPayPopupWindow.CONFIRM_ORDER);
                } else {
                    Intent intent = new Intent(this, MjConfirmOrderActivity.class);
                    intent.putExtra("goodsDetails", mjGoodsListBean);
                    intent.putExtra("goodsSpec", mjCommodityTypeBean);
                    if (mjAddressListBean != null) {
                        intent.putExtra("address", mjAddressListBean);
                    }
                    startActivity(intent);
                }

                break;
            case R.id.bt_chat:
                //加入购物车
                if (mjGoodsListBean == null) return;
                // AddCarts reads the spec through getAddCartsHttpParams, so it runs only once a
                // spec is stored.
                if (mjCommodityTypeBean == null) {
                    showSelectSpec(MjCommodityPayPopupWindow.ADD_CART);
                } else {
                    mjGoodsPresenter.AddCarts();
                }
                break;
            case R.id.linear_collect:
                //收藏
                if (mjGoodsListBean == null) return;
                // An empty auth key sends the user to login instead of making the request.
                if (!PhoneUtils.checkIsNotNull(SPUtils.getMjAuthKey())) {
                    PhoneUtils.startMjLogin(this);
                } else {
                    mjGoodsPresenter.AddGooodsCollects();
                }
                break;
            // Retry re-checks the network, then refetches by goodsId.
            case R.id.recy_text:
                checkEmpty();
                mjGoodsPresenter.getGoodsDetails(goodsId);
                break;
            case R.id.relat_address:
                //选择地址
                if (mjGoodsListBean == null) return;
                if (!PhoneUtils.checkIsNotNull(SPUtils.getMjAuthKey())) {
                    PhoneUtils.startMjLogin(this);
                } else {
                    // The isSelecct flag asks the list for a selection; the picked address comes
                    // back through onActivityResult.
                    startActivityForResult(new Intent(MjCommodityDetailsActivity.this, MjAddressListActivity.class).putExtra("isSelecct", true), REQUESTCODE);
                }

                break;
            case R.id.relat_specifications_right:
                //选择规格
                showSelectSpec(MjCommodityPayPopupWindow.SELECT_SPEC);
                break;
        }
    }

    /**
     * 选择商品规格
     */
    public void showSelectSpec(String type) {
        if (mjGoodsListBean != null) {
            // The popup is built once, with the bean current at that time, and later calls only
            // change its mode.
            if (mjCommodityPayPopupWindow == null) {
                mjCommodityPayPopupWindow = new MjCommodityPayPopupWindow(this, mjGoodsListBean);
                mjCommodityPayPopupWindow.setOnTypeClickListener(new MjCommodityPayPopupWindow.OnTypeClickListener() {
                    @Override
                    public void onCinfirm(MjCommodityTypeBean mjCommodityTypeBean, String flag) {
                        // Without login the popup stays open and the choice is not stored.
                        if (!PhoneUtils.checkIsNotNull(SPUtils.getMjAuthKey())) {
                            PhoneUtils.startMjLogin(MjCommodityDetailsActivity.this);
                            return;
                        }
                        // Stored before branching, so later buy and cart clicks skip the popup and
                        // getAddCartsHttpParams can read it.
                        MjCommodityDetailsActivity.this.mjCommodityTypeBean = mjCommodityTypeBean;
                        tvSpec.setText(mjCommodityTypeBean.getType());

                        // SELECT_SPEC mode only records the spec and updates the label.
                        if (flag.equals(MjCommodityPayPopupWindow.SELECT_SPEC)) {

                        } else if (flag.equals(MjCommodityPayPopupWindow.ADD_CART)) {
                            //加入购物车
                            mjGoodsPresenter.AddCarts();
                        } else if (flag.equals(MjCommodityPayPopupWindow.CONFIRM_ORDER)) {
                            //确认订单
                            Intent intent = new Intent(MjCommodityDetailsActivity.this, MjConfirmOrderActivity.class);
                            intent.putExtra("goodsDetails", mjGoodsListBean);
                            intent.putExtra("goodsSpec", MjCommodityDetailsActivity.this.mjCommodityTypeBean);
                            if (mjAddressListBean != null) {
                                intent.putExtra("address", mjAddressListBean);
                            }
                            startActivity(intent);
                        }
                        // Every logged-in confirm closes the popup, whatever the mode.
                        mjCommodityPayPopupWindow.dissmiss();
                    }
                });
            }
            mjCommodityPayPopupWindow.setType(type);
            mjCommodityPayPopupWindow.showAtLocation();
        }
    }

    @Override
    public void checkEmpty() {
        // Offline shows emptyView and hides the content and bottom bar; online reverses all three.
        if (!PhoneUtils.isNetworkConnected(this)) {
            emptyView.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.GONE);
            itemDetailContainer.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            linearBottom.setVisibility(View.VISIBLE);
            itemDetailContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public HttpParams getGoodsDetailsHttpParams() {
        // Builds the request parameters from an empty map; this activity adds no entries of its
        // own.
        Map<String, String> map = new HashMap<>();
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getGoodsCollectionHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getAddCartsHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        // Needs mjCommodityTypeBean to be set, which both AddCarts paths ensure; a num of 2 is
        // sent as summation "2".
        map.put("goods_spec", mjCommodityTypeBean.getType());
        map.put("summation", mjCommodityTypeBean.getNum() + "");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void addCartsSuccess() {
        showCustomToast("添加购物车成功");
        // Closes the popup if one exists and posts RefreshCartEvent so cart screens reload.
        if (mjCommodityPayPopupWindow != null) {
            mjCommodityPayPopupWindow.dissmiss();
        }
        EventBus.getDefault().post(new RefreshCartEvent());
    }

    @Override
    public void goodsSuccessDetails(MjGoodsListBean mjGoodsListBean) {
        // A null bean makes setDetailsData return without changing the screen.
        this.mjGoodsListBean = mjGoodsListBean;
        setDetailsData();
    }

    @Override
    public void collectionGoodsSuccess(MjGoodsListBean mjGoodsListBean) {
        // The returned bean replaces the current one, and its collect flag picks the icon;
        // RefreshCollectionEvent lets the favorites list reload.
        this.mjGoodsListBean = mjGoodsListBean;
        if ("1".equals(mjGoodsListBean.getCollect())) {
            imgCollect.setImageResource(R.mipmap.sc);
        } else {
            imgCollect.setImageResource(R.mipmap.sc_cancle);
        }
        EventBus.getDefault().post(new RefreshCollectionEvent("刷新收藏列表"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as an address pick. The label joins local and location with no
        // separator, so "A City" and "B Road" gives "A CityB Road".
        if (RESULT_OK == resultCode) {
            mjAddressListBean = (MjAddressListBean) data.getSerializableExtra("address");
            tvAddress.setText(mjAddressListBean.getLocal() + mjAddressListBean.getLocation());
        }
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * Rebuilds the bitmap from region-decoded strips of at most 3000 px and shows the result in
     * imageView.
     */
    private void setBitmapToImg(Bitmap mBtimap, ImageView imageView) {
        BitmapRegionDecoder mDecoder;
        final int[] mImageWidth = new int[1];
        final int[] mImageHeight = new int[1];
        Rect mRect;
        mRect = new Rect();

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG encoding gives BitmapRegionDecoder bytes it can read; for PNG the quality
            // argument has no effect.
            mBtimap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            mDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(bitmapByte), true);
            mImageWidth[0] = mDecoder.getWidth();
            mImageHeight[0] = mDecoder.getHeight();
            BitmapFactory.Options mOptions = new BitmapFactory.Options();

            //按3000像素高度分段解码
            int scaleHeight = 3000;
            int itemH = scaleHeight;
            // For example, a height of 7500 gives size 2 and remainder 1500, so the strips cover
            // 0–3000 and 3000–6000, and then 6000–7500. A height of 6000 gives no third strip.
            int size = mImageHeight[0] / itemH;
            int remainder = mImageHeight[0] % itemH;
            List<Bitmap> bitmapList = new ArrayList();
            // Under 3000 px, the passed-in bitmap itself is the only piece.
            if (size == 0) {
                //只有一张直接取原图
                bitmapList.add(mBtimap);
            } else {
                for (int i = 0; i < size; i++) {
                    mRect.set(0, i * itemH, mImageWidth[0], (i + 1) * itemH);
                    bitmapList.add(mDecoder.decodeRegion(mRect, mOptions));
                }
                if (remainder > 0) {
                    mRect.set(0, size * itemH, mImageWidth[0], mImageHeight[0]);
                    bitmapList.add(mDecoder.decodeRegion(mRect, mOptions));
                }
            }
            // Pieces are drawn top-down into a full-size ARGB_8888 bitmap, with heightTop moving
            // down by each piece's height.
            final Bitmap newBitmap = Bitmap.createBitmap(mImageWidth[0], mImageHeight[0], Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            int heightTop = 0;
            for (int i = 0; i < bitmapList.size(); i++) {
                final Bitmap bm = bitmapList.get(i);
                canvas.drawBitmap(bm, 0, heightTop, paint);
                heightTop += bm.getHeight();
                // Each piece is recycled after drawing; in the single-piece case that is the
                // passed-in bitmap, so the caller must not use it afterward.
                bm.recycle();
            }
            imageView.setImageBitmap(newBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
