/*
 * Logs in with a phone number and an SMS code. Tapping the code button asks the presenter to send
 * a code using getCodeHttpParams, and sendCodeSuccess disables the button and starts a 60-second
 * countdown that drives timerDoing and timerDone. Submitting checks that a phone number is present
 * and valid and that a code is present, then the presenter logs in using getLoginHttpParams.
 * loginSuccess stores the auth key and phone in preferences, posts a cart refresh event and closes
 * the screen.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.mj.MjLoginBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.eventbus.RefreshCartEvent;
import com.hf.firefox.op.presenter.mj.login.MjLoginPresenter;
import com.hf.firefox.op.presenter.mj.login.MjLoginView;
import com.hf.firefox.op.utils.CountTimer;
import com.hf.firefox.op.utils.CountTimerCallBack;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MjLoginActivity extends BaseActivity implements MjLoginView, CountTimerCallBack {
    private CountTimer countTimer;
    private MjLoginPresenter mjLoginPresenter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.text_xieyi)
    TextView textXieyi;

    @Override
    protected void initView() {
        getToolbarTitle().setText("登录");
    }

    @Override
    protected void initData() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.translucent1));
        // Counts 60000 ms in 1000 ms ticks; each tick shows the remaining whole seconds, e.g.
        // 59000 ms shows "59秒".
        countTimer = new CountTimer(60000, 1000, this);
        textXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mjLoginPresenter = new MjLoginPresenter(this, this);
    }

    @Override
    public void showBack() {
        // Makes the bars transparent and pushes the toolbar below the status bar before the base
        // class sets up the back button.
        mImmersionBar.transparentBar();
        ImmersionBar.setTitleBarMarginTop(this, mToolbar);
        mImmersionBar.init();
        super.showBack();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_code, R.id.bt_sumbit, R.id.text_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //获取验证码
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showCustomToast(getString(R.string.mj_add_login_no_phone));
                    return;
                }
                mjLoginPresenter.senCode();

                break;
            case R.id.text_xieyi:
                // Opens the registration agreement in the in-app web view, with the URL built from
                // ApiUrl.site_regist_url.
                startActivity(new Intent(this, MjWebViewActivity.class).putExtra("name", "注册协议")
                        .putExtra("isMj", true).putExtra("urls", ApiUrl.site_regist_url + "site/regist"));
                break;
            case R.id.bt_sumbit:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showCustomToast(getString(R.string.mj_add_login_no_phone));
                    return;
                }
                if (!PhoneUtils.isMobileNO(etPhone.getText().toString())) {
                    showCustomToast(getString(R.string.mj_add_login_error_phone));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    showCustomToast(getString(R.string.mj_add_login_no_code));
                    return;
                }
                mjLoginPresenter.login();
                break;
        }
    }

    @Override
    public void timerDoing(long mss) {
        // The null check skips ticks that arrive while the view field is unset.
        if (tvCode != null) {
            tvCode.setText(mss / 1000 + "秒");
        }
    }

    @Override
    public void timerDone() {
        // Restores the button to its clickable look, undoing the disabled style applied in
        // sendCodeSuccess.
        if (tvCode != null) {
            tvCode.setEnabled(true);
            tvCode.setText("发送验证码");
            tvCode.setTextColor(getResources().getColor(R.color.white));
            tvCode.setBackgroundColor(getResources().getColor(R.color.mj_mine_bg));
        }
    }

    @Override
    public void loginSuccess(MjLoginBean mLoginBean) {

        // Saves the session key and phone under fixed preference keys and posts a cart refresh so
        // screens listening for it reload for the new login.
        SPUtils.setParam(this, "mj_auth_key", mLoginBean.getAuth_key());
        SPUtils.setParam(this, "mj_phone", etPhone.getText().toString());
        EventBus.getDefault().post(new RefreshCartEvent());
        finish();
    }

    @Override
    public void sendCodeSuccess(String body) {
        // The button stays disabled until timerDone, which blocks further code requests during the
        // countdown.
        tvCode.setEnabled(false);
        tvCode.setBackgroundResource(R.drawable.bg_huis);
        tvCode.setTextColor(getResources().getColor(R.color.black));
        countTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching this activity after it is destroyed.
        countTimer.cancel();
        super.onDestroy();
    }

    @Override
    public HttpParams getCodeHttpParams() {
        Map<String, String> map = new HashMap<>();
        // The phone is sent exactly as typed, without trimming.
        map.put("phone", etPhone.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }


    @Override
    public HttpParams getLoginHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("code", etCode.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }
}
