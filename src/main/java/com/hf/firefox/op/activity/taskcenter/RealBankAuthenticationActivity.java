/*
 * Collects a bank card number, a bank name shown in a text view and a reserved phone number for
 * real-name verification, and checks them when the confirm view is clicked. initView styles the
 * toolbar and status bar, and initData does nothing.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.utils.PhoneUtils;

public class RealBankAuthenticationActivity extends BaseActivity {

    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_phone)
    EditText etPhone;


    @Override
    protected void initView() {
        getToolbarTitle().setText("实名认证");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_real_bank_authentication;
    }


    /**
     * One handler serves both bound views and dispatches on the clicked view's id; the
     * bank-selection row does nothing.
     */
    @OnClick({ R.id.ll_select_bank, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank:
                break;
            case R.id.tv_sure:
                // Each value is trimmed, so a field holding only spaces becomes an empty string
                // before it is checked.
                String bankNumber = etBankNumber.getText().toString().trim();
                String bankName = tvBank.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // The checks run in form order and stop at the first failure with a toast, moving
                // focus to the edit field that failed; the bank name gets no focus change because
                // it is a text view. Once all three checks pass, the handler ends without further
                // action.
                if (!PhoneUtils.checkIsNotNull(bankNumber)) {
                    showCustomToast("请输入您的银行卡号");
                    etBankNumber.requestFocus();
                    return;
                }
                if (!PhoneUtils.checkIsNotNull(bankName)) {
                    showCustomToast("请选择所属银行");
                    return;
                }
                if (!PhoneUtils.checkIsNotNull(phone)) {
                    showCustomToast("请输入预留手机号");
                    etPhone.requestFocus();
                    return;
                }

                break;
        }
    }
}
