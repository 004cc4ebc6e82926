/*
 * Shows the balance passed in by the caller and sends the typed amount through
 * CashWithdrawalPresenter. The presenter reads the amount back via getInitHttpParams() and calls
 * showCoinWithdrawalSuccess() once the withdrawal is accepted. The subtitle link opens the records
 * screen without closing this one.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.presenter.taskcenterpre.CashWithdrawalPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.CoinWithdrawalView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Withdrawal of coins as cash (100 coins to the yuan): the amount in yuan goes to user/withdraw,
 * which refuses more than the balance. Success returns RESULT_OK so the task centre reloads the
 * balance. The subtitle opens the withdrawal records.
 */
public class ApplyCashWithdrawalActivity extends BaseActivity implements CoinWithdrawalView {

    private EditText etAmount;
    private CashWithdrawalPresenter cashWithdrawalPresenter;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_apply_cash_withdrawal;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setText("申请提现");
        getSubTitle().setText("提现记录");
        getSubTitle().setTextColor(getResources().getColor(R.color.black));
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ApplyCashWithdrawalActivity.this, CashWithdrawalRecordActivity.class));
            }
        });

        // A missing "coin" extra gives 0, so the balance then reads ￥0.00（0金币）.
        double coin = getIntent().getDoubleExtra("coin", 0);
        TextView tvBalance = findViewById(R.id.tv_balance);
        // Turns coins into yuan: 1234 coins shows as ￥12.34（1234金币）. %.0f prints the coin count
        // with no decimals and rounds any fraction.
        tvBalance.setText("可提现金额：￥" + String.format("%.2f", coin / 100) + "（" + String.format("%.0f", coin) + "金币）");
        etAmount = findViewById(R.id.et_amount);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blankness is checked here; the amount is not compared with the balance
                // before it is sent.
                if (!PhoneUtils.checkIsNotNull(etAmount.getText().toString())) {
                    showCustomToast("请输入提现金额");
                    return;
                }
                cashWithdrawalPresenter.getCoinWithdrawal();
            }
        });
    }

    @Override
    protected void initData() {
        // Created without a null check, since initData runs once per onCreate.
        cashWithdrawalPresenter = new CashWithdrawalPresenter(this, this);
    }

    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("value", etAmount.getText().toString().trim());
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void showCoinWithdrawalSuccess(String info) {
        showCustomToast("提现申请已提交");
        // RESULT_OK is set before finish(), so a caller that started this screen for a result
        // receives it in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
