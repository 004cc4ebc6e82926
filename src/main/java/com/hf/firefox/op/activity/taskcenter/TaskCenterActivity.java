/*
 * Runs the task center screen: a coin balance and its cash value, a horizontal strip of daily
 * check-in rewards, two counters, a list of random products, and buttons that open the task
 * screens. initData builds both lists, creates TaskCenterPresenter and asks it to sign the user in
 * and load products. The presenter answers through the TaskCenterView callbacks, and the sign-in
 * callbacks then request the check-in summary that fills the balance fields. The summary is
 * reloaded by pull-to-refresh, by an OK result from the withdrawal screen and by a
 * RefreshLuckDrawEvent. The EventBus registration made in initView is removed in onDestroy.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.adapter.CheckInAdapter;
import com.hf.firefox.op.adapter.LoanAdapter;
import com.hf.firefox.op.bean.CheckInBean;
import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.eventbus.RefreshLuckDrawEvent;
import com.hf.firefox.op.presenter.taskcenterpre.TaskCenterPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.TaskCenterView;
import com.hf.firefox.op.utils.JsonUtil;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.SignInDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterActivity extends BaseActivity implements TaskCenterView {
    /**
     * Request code for the withdrawal screen; onActivityResult uses it to reload the balance after
     * a successful withdrawal.
     */
    public static final int CASH_WITHDRAWAL_SUCCESS = 0x0100;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.rv_check_in)
    RecyclerView rvCheckIn;
    @BindView(R.id.tv_sign_count_date)
    TextView tvSignCountDate;
    @BindView(R.id.tv_luck_count)
    TextView tvLuckCount;
    @BindView(R.id.rv_list_product)
    RecyclerView rvListProduct;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.img_coin_detail)
    ImageView imgCoinDetail;
    //取现

    @BindView(R.id.tv_cash_withdrawal)
    SuperTextView tvCashWithdrawal;
    //完善信息
    @BindView(R.id.tv_perfect_info_coin)
    TextView tvPerfectInfoCoin;
    @BindView(R.id.tv_authentication)
    SuperTextView tvAuthentication;
    //贷款
    @BindView(R.id.tv_daikuan_refuse)
    SuperTextView tvDaikuanRefuse;
    @BindView(R.id.tv_huaikuan_refuse_coin)
    TextView tvHuaikuanRefuseCoin;
    //贷款
    @BindView(R.id.tv_daikuai_success)
    SuperTextView tvDaikuaiSuccess;
    @BindView(R.id.tv_daikuai_success_coin)
    TextView tvDaikuaiSuccessCoin;
    //还款
    @BindView(R.id.tv_huaikuai_success)
    SuperTextView tvHuaikuaiSuccess;
    @BindView(R.id.tv_huaikuan_success_coin)
    TextView tvHuaikuanSuccessCoin;
    //抽幸运
    @BindView(R.id.tv_luck_draw)
    SuperTextView tvLuckDraw;

    /**
     * Holds the last coin_total from the summary and is sent to the withdrawal screen; it stays 0
     * until showSignInCount has run.
     */
    private double totalCoin;//总金币

    private CheckInAdapter checkInAdapter;
    private TaskCenterPresenter taskCenterPresenter;
    private LoanAdapter loanAdapter;
    /**
     * Each branch of onViewClicked reassigns this field, so it holds only the last intent started.
     */
    private Intent intent = null;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; without the unregister, EventBus would
        // keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        getToolbarTitle().setText("任务中心");
        getSubTitle().setText("规则说明");
        getSubTitle().setTextColor(getResources().getColor(R.color.black));
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        srlFresh.setEnableLoadMore(false);
        // A refresh skips getUserSignIn and repeats only the summary and product requests.
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                taskCenterPresenter.getSignInCount();
                taskCenterPresenter.getRandProduct();
            }
        });
    }


    @Override
    protected void initData() {
        checkInAdapter = new CheckInAdapter(new ArrayList<CheckInBean>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation places each day's reward side by side in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCheckIn.setLayoutManager(linearLayoutManager);
        rvCheckIn.setAdapter(checkInAdapter);
        //产品展示
        rvListProduct.setLayoutManager(new LinearLayoutManager(this));
        loanAdapter = new LoanAdapter(R.layout.item_suprer, new ArrayList<LoanListBean>());
        rvListProduct.setAdapter(loanAdapter);
        // position indexes the adapter's current data, so a tap always maps to a row of the latest
        // list.
        loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoanListBean loanListBean = (LoanListBean) adapter.getData().get(position);
                Intent intent = new Intent(TaskCenterActivity.this, ProductActivity.class);
                intent.putExtra("uuid", loanListBean.getUuid());
                startActivity(intent);
            }
        });
        // The presenter is created after both adapters because its callbacks write into them, and
        // the refresh listener from initView also needs it.
        taskCenterPresenter = new TaskCenterPresenter(this, this);
        taskCenterPresenter.getUserSignIn();
        taskCenterPresenter.getRandProduct();
    }

    @Override
    public HttpParams getInitHttpParams() {
        // The request has no parameters of its own; the empty map is still passed through
        // PhoneUtils.getHttpParams.
        Map<String, String> params = new HashMap<>();
        return PhoneUtils.getHttpParams(params);
    }


    @Override
    protected int getViewLayout() {
        return R.layout.activity_task_center;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    /**
     * The summary is requested first whatever the response says, and only a status_code of 200
     * shows the reward dialog. For example, coin 150 gives the title "150" and the message "1.50",
     * because 100 coins equal one unit of cash.
     */
    @Override
    public void showUserSignInSuccess(String json) {
        //获取签到数据
        taskCenterPresenter.getSignInCount();
        //领取积分成功
        int status_code = JsonUtil.getJsonValuesInt(json, "status_code");
        if (status_code == 200) {
            SignInDialog.Builder signDialog;
            String data = JsonUtil.getJsonValuesString(json, "data");
            Double coin = JsonUtil.getJsonValuesDouble(data, "coin");
            signDialog = new SignInDialog.Builder(this);
            // The positive button has an empty label but still dismisses the dialog.
            signDialog.setTitle("" + String.format("%.0f", coin)).setMessage("" + String.format("%.2f", coin / 100)).setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            // Closes the dialog after 2000 ms if the user has not tapped it; the Handler is
            // created on the calling thread's looper, so the close runs on that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (signDialog != null) {
                        signDialog.dissmiss();
                    }
                }
            }, 2000);

        }
    }

    @Override
    public void showUserSignInFail(String info) {
        // A failed sign-in still loads the summary so the page gets filled.
        taskCenterPresenter.getSignInCount();
    }

    @Override
    public void showSignInCount(CheckInBean checkInBean) {
        // The refresh ends first so the spinner stops even if the parsing below throws.
        srlFresh.finishRefresh();
        try {
            List<CheckInBean> list = new ArrayList<>();
            // Day labels come from the index: the entry at i = 2 is labeled "第3天". If the coin
            // list is null or empty, the strip keeps its previous rows, but the totals below still
            // update.
            if (checkInBean.getCoin() != null && checkInBean.getCoin().size() > 0) {
                for (int i = 0; i < checkInBean.getCoin().size(); i++) {
                    list.add(new CheckInBean("第" + (i + 1) + "天", checkInBean.getCoin().get(i)));
                }
                checkInAdapter.setNewData(list);
                // The adapter receives sign_count plus one, so with 2 days signed it gets 3.
                checkInAdapter.setSignCount(checkInBean.getSign_count() + 1);
                checkInAdapter.notifyDataSetChanged();
            }
            totalCoin = checkInBean.getCoin_total();
            tvCoin.setText(String.format("%.0f", checkInBean.getCoin_total()));
            // Cash is coins divided by 100 with two decimals, so 1234 coins show as "1234" and
            // "12.34".
            tvCash.setText(String.format("%.2f", checkInBean.getCoin_total() / 100));
            tvSignCountDate.setText(checkInBean.getTotal_count() + "");
            tvLuckCount.setText(checkInBean.getFree_again() + "");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showRandProductSuccess(List<LoanListBean> loanlist) {
        loanAdapter.setNewData(loanlist);
        loanAdapter.notifyDataSetChanged();
    }

    /**
     * A failed product load leaves the previous list in place.
     */
    @Override
    public void showRandProductFail() {
    }


    /**
     * One handler serves every task button and dispatches on the clicked view id; only the
     * withdrawal entry waits for a result.
     */
    @OnClick({R.id.img_coin_detail, R.id.tv_authentication, R.id.tv_cash_withdrawal, R.id.tv_daikuan_refuse,
            R.id.tv_daikuai_success, R.id.tv_huaikuai_success, R.id.toolbar_subtitle, R.id.tv_luck_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_coin_detail:   //金币明细
                intent = new Intent(TaskCenterActivity.this, CoinDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_authentication:    //实名认证
                intent = new Intent(TaskCenterActivity.this, RealNameAuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cash_withdrawal:    //申请提现
                intent = new Intent(TaskCenterActivity.this, ApplyCashWithdrawalActivity.class);
                // The cached totalCoin is sent as a double extra under "coin".
                intent.putExtra("coin", totalCoin);
                startActivityForResult(intent, CASH_WITHDRAWAL_SUCCESS);
                break;
            case R.id.tv_daikuai_success:   //上传 贷款
                intent = new Intent(TaskCenterActivity.this, UploadPictureActivity.class);
                // The "type" extra tells UploadPictureActivity which button opened it: 1 for
                // tv_daikuai_success, 2 for tv_daikuan_refuse, 3 for tv_huaikuai_success.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_daikuan_refuse:  //未放款
                intent = new Intent(TaskCenterActivity.this, UploadPictureActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_huaikuai_success:  //上传 还款
                intent = new Intent(TaskCenterActivity.this, UploadPictureActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.toolbar_subtitle:  //规则说明
                intent = new Intent(TaskCenterActivity.this, RuleDesActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_luck_draw:  //幸运转盘
                intent = new Intent(TaskCenterActivity.this, LuckDrawActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the withdrawal screen reloads the balance; other results change
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CASH_WITHDRAWAL_SUCCESS) {
                taskCenterPresenter.getSignInCount();
            }

        }
    }


    /**
     * Delivered on the main thread, so the presenter call and the view updates it leads to start
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshApi(RefreshLuckDrawEvent event) {
        taskCenterPresenter.getSignInCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
