/*
 * Collects a phone number, an SMS code and a new password. Tapping send disables the button and
 * starts a CountTimer that relabels it on each tick and re-enables it at the end; LoginPresenter
 * then requests the code. LoginPresenter reads the request bodies back through
 * getSendCodeHttpParams() and getResetPwdParams(), and calls resetPwdSuccess() when the reset is
 * done. onDestroy cancels the timer so it stops touching the views after the screen goes.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.presenter.loginpre.FindPasswordView;
import com.hf.firefox.op.presenter.loginpre.LoginPresenter;
import com.hf.firefox.op.utils.CountTimer;
import com.hf.firefox.op.utils.CountTimerCallBack;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten password: an SMS code (user/getCode, with the same countdown as code login) and a new
 * password reset it through user/resetPassword; the screen then closes back to password login.
 */
public class FindPasswordActivity extends BaseActivity implements FindPasswordView, CountTimerCallBack {

    private EditText phoneInput;
    private EditText inputCode;
    private EditText passwInput;
    private TextView sendCodes;
    private CountTimer countTimer;
    private LoginPresenter loginPresenter;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setText("找回密码");
        // Light status-bar icons here, unlike the white-bar screens, since this toolbar keeps the
        // layout's own background.
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        phoneInput = findViewById(R.id.phone_input);
        inputCode = findViewById(R.id.input_code);
        passwInput = findViewById(R.id.passw_input);
        sendCodes = findViewById(R.id.send_codes);
        // timerDoing divides the time by 1000, so these values are milliseconds: a 60 s countdown
        // in 1 s steps.
        countTimer = new CountTimer(60000, 1000, this);
        sendCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a code needs a number that passes isMobileNO, while the commit check
                // below only needs a non-blank one.
                if (!PhoneUtils.isMobileNO(phoneInput.getText().toString())) {
                    showCustomToast("请填写手机号");
                } else {
                    // Disabling the button before the request blocks repeat taps until timerDone
                    // re-enables it.
                    sendCodes.setEnabled(false);
                    countTimer.start();
                    loginPresenter.sendCode();
                }
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PhoneUtils.checkIsNotNull(phoneInput.getText().toString())) {
                    showCustomToast("请填写手机号");
                } else if (!PhoneUtils.checkIsNotNull(inputCode.getText().toString())) {
                    showCustomToast("请填验证码");
                } else if (!PhoneUtils.checkIsNotNull(passwInput.getText().toString())) {
                    showCustomToast("请输入新密码");
                } else {
                    // The three fields are read again in getResetPwdParams when the presenter
                    // builds the request.
                    loginPresenter.resetPassword();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this, this);
        }
    }

    @Override
    public void timerDone() {
        sendCodes.setEnabled(true);
        sendCodes.setText("发送验证码");
    }

    @Override
    public void timerDoing(long time) {
        // Integer division drops the fraction, so 59000 ms left shows as 59秒 and 1500 ms as 1秒.
        sendCodes.setText(time / 1000 + "秒");
    }

    @Override
    public HttpParams getSendCodeHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void sendCodeSuccess(String value) {
    }

    @Override
    public HttpParams getResetPwdParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        params.put("code", inputCode.getText().toString());
        params.put("password", passwInput.getText().toString());
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void resetPwdSuccess() {
        showCustomToast("密码重置成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no later tick or timerDone touches the button of a closed screen.
        countTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
