/*
 * Runs a lucky-draw wheel screen. initData registers the wheel's rotate listener and creates four
 * presenters, immediately requesting the carousel texts and the draw info. The rule request starts
 * from the rule image click, and the lottery request starts from the confirm dialog shown before a
 * spin. The show methods handle the results: showActiveInfo fills the count and coin labels,
 * showActiveLottery turns the won coin value into a wheel position and starts the spin, and
 * rotateEnd refreshes the info and shows the prize. getInitHttpParams reads the shared isRule flag
 * and adds a type parameter while it is set.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.ActiveLotteryBean;
import com.hf.firefox.op.bean.RuleBean;
import com.hf.firefox.op.eventbus.RefreshLuckDrawEvent;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveCarouselsPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveCarouselsView;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveInfoPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveInfoView;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveLotteryPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveLotteryView;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveRulePresenter;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveRuleView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.LuckDrawDialog;
import com.hf.firefox.op.views.wheelsruflibrary.listener.RotateListener;
import com.hf.firefox.op.views.wheelsruflibrary.view.WheelSurfView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//幸运抽奖
public class LuckDrawActivity extends BaseActivity implements ActiveLotteryView,
        ActiveCarouselsView, ActiveInfoView, ActiveRuleView {
    @BindView(R.id.wheelSurfView)
    WheelSurfView wheelSurfView;
    @BindView(R.id.marquee_text)
    VerticalTextview marqueeText;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_my_coin)
    TextView tvMyCoin;

    private ActiveLotteryPresenter activeLotteryPresenter;
    private ActiveCarouselsPresenter activeCarouselsPresenter;
    private ActiveInfoPresenter activeInfoPresenter;
    private ActiveRulePresenter activeRulePresenter;

    //是否查看规则
    private boolean isRule=false;


    @Override
    protected void initView() {
        getToolbarTitle().setText("抽奖专区");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
        // Spins are started from showActiveLottery with startRotate; this listener only decides,
        // from the count label, whether to request one.
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                // Compares the label text written by showActiveInfo. Any value other than "0"
                // leads to the spend-confirmation dialog, while "0" shows a no-chances notice and
                // sends no request.
                if (!tvCount.getText().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LuckDrawActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("确定要花费20金币抽奖?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Clears isRule before the lottery request so its parameters carry no
                            // type. The event is posted right away, without waiting for the
                            // lottery response.
                            isRule = false;
                            activeLotteryPresenter.getActiveLottery();
                            //刷新（抽奖博的次数）
                            EventBus.getDefault().post(new RefreshLuckDrawEvent("刷新抽奖次数"));

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LuckDrawActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("对不起,你今日已经没有抽奖机会了!!!");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();

                }
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void rotateEnd(int position, String des) {
                // After the spin ends, the info is requested again so the count and coin labels
                // reflect the draw; des is placed into the prize message.
                isRule = false;
                activeInfoPresenter.getActiveInfo();
                AlertDialog.Builder builder = new AlertDialog.Builder(LuckDrawActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage("恭喜你获得" + des+"已经存放在您的账号");
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        });
        activeLotteryPresenter = new ActiveLotteryPresenter(this, this);
        activeCarouselsPresenter = new ActiveCarouselsPresenter(this, this);
        activeCarouselsPresenter.getActiveCarousels();
        activeInfoPresenter = new ActiveInfoPresenter(this, this);
        activeInfoPresenter.getActiveInfo();
        activeRulePresenter = new ActiveRulePresenter(this, this);

    }

    /**
     * While isRule is true, the parameters gain type=2; otherwise the map stays empty before
     * PhoneUtils.getHttpParams wraps it.
     */
    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> params = new HashMap<>();
        if (isRule){
            params.put("type", "2");
        }
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void showActiveEmpty() {

    }

    @Override
    public void showActiveLottery(ActiveLotteryBean activeLotteryBean) {
        // The coin value is turned into text with a suffix and matched to wheel positions 1 to 8
        // in ascending order of value. For example, 50 becomes "50金币" and starts rotation to
        // position 5. Any value not listed starts no rotation.
        switch (activeLotteryBean.getCoin_value()+"金币"){
            case "5金币":
                wheelSurfView.startRotate(1);
                break;
            case "10金币":
                wheelSurfView.startRotate(2);
                break;
            case "20金币":
                wheelSurfView.startRotate(3);
                break;
            case "30金币":
                wheelSurfView.startRotate(4);
                break;
            case "50金币":
                wheelSurfView.startRotate(5);
                break;
            case "100金币":
                wheelSurfView.startRotate(6);
                break;
            case "200金币":
                wheelSurfView.startRotate(7);
                break;
            case "1000金币":
                wheelSurfView.startRotate(8);
                break;
        }
    }

    @Override
    public void showActiveCarouse(List<String> activeCarouselBeans) {
        // A null or empty list leaves the marquee untouched. The text size is the qb_px_14
        // dimension converted from pixels to sp.
        if (activeCarouselBeans != null && activeCarouselBeans.size() > 0) {
            marqueeText.setTextList((ArrayList) activeCarouselBeans);
            marqueeText.setText(PhoneUtils.px2sp(this, getResources().getDimension(R.dimen.qb_px_14)), 5, Color.BLACK);
            // 设置停顿时间间隔
            marqueeText.setTextStillTime(3000);
            // 设置滚动动画时间间隔
            marqueeText.setAnimTime(300);
            // 开始自动滚动
            marqueeText.startAutoScroll();

        }
    }

    @Override
    public void showActiveInfo(ActiveLotteryBean activeLotteryBean) {
        // free_again goes to tvCount, which rotateBefore later reads, and coin_count goes to the
        // coin label; a null bean leaves both labels as they were.
        if (activeLotteryBean != null) {
            tvCount.setText(activeLotteryBean.getFree_again() + "");
            tvMyCoin.setText(activeLotteryBean.getCoin_count() + "");
        }
    }

    @Override
    public void showActiveRule(List<RuleBean> ruleBeans) {
        // Rule contents are joined in list order with no separator; a null or empty list gives an
        // empty string.
        StringBuffer sonBuffer = new StringBuffer();
        if (ruleBeans != null && ruleBeans.size() > 0) {
            for (int i = 0; i < ruleBeans.size(); i++) {
                sonBuffer.append(ruleBeans.get(i).getContent());
            }
        }
        String ruleText = "";
        try {
            // From Android N the flags overload is used, and older versions fall back to the
            // single-argument call. Appending the result to a String keeps only its plain text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ruleText += Html.fromHtml(sonBuffer.toString(), Html.FROM_HTML_MODE_LEGACY, null, null);
            } else {
                ruleText += Html.fromHtml(sonBuffer.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The positive button has an empty label and only dismisses the dialog.
        LuckDrawDialog.Builder builder = new LuckDrawDialog.Builder(this).setMessage(ruleText)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    @OnClick(R.id.img_rule)
    public void onViewClicked() {
        // The flag is set before the request so getInitHttpParams adds type=2. It stays set until
        // a lottery confirm or a finished spin clears it.
        isRule = true;
        activeRulePresenter.getActiveRule();
    }

    @Override
    protected void onDestroy() {
        // Stops the marquee's auto-scroll before the base teardown runs.
        marqueeText.stopAutoScroll();
        super.onDestroy();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_luck_draw;
    }



}
