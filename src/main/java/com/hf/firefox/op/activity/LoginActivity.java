/*
 * Phone-number-plus-SMS-code login screen. Sending a code checks the number, disables the send
 * button, starts a 60-second CountTimer whose timerDoing and timerDone callbacks update that
 * button, and asks LoginPresenter to send the code. Submitting checks that both fields are filled,
 * stores the channel and calls login. loginSuccess stores the token, password and uuid, posts a
 * login event, then calls appStart and getActivate. activated then chooses between the
 * set-password screen and MainActivity. The remaining clicks open password login or the agreement
 * page, or start auto login. The get*Params methods build each request body from the fields and
 * the channel.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.DataLoginBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.eventbus.RefreshLoanMineEvent;
import com.hf.firefox.op.presenter.loginpre.LoginPresenter;
import com.hf.firefox.op.presenter.loginpre.LoginView;
import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.CountTimer;
import com.hf.firefox.op.utils.CountTimerCallBack;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@EnableDragToClose
public class LoginActivity extends BaseActivity implements CountTimerCallBack, LoginView {

    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.send_codes)
    TextView sendCodes;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * 渠道号
     */
    private String assign;
    @BindView(R.id.btn_auto_login)
    Button btnAutoLogin;
    private CountTimer countTimer;
    private LoginPresenter loginPresenter;
    @BindView(R.id.text_xieyi)
            TextView textXieyi;
    private boolean isAuto = false;

    @Override
    protected void initView() {
        mImmersionBar
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        getSubTitle().setText("密码登录");
        getToolbarTitle().setVisibility(View.INVISIBLE);
        mToolbar.setNavigationIcon(R.mipmap.icon_login_back);
        assign = PhoneUtils.getChannel(this);
        MyLog.e("渠道号--->>> ", assign);
        // 60000 ms in total, ticking every 1000 ms. Each tick passes the remaining milliseconds to
        // timerDoing, and the end calls timerDone.
        countTimer = new CountTimer(60000, 1000, this);
        textXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The flag from the launching intent decides what the auto-login button does.
        isAuto = getIntent().getBooleanExtra("isAuto", false);
    }

    @Override
    protected void initData() {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown, so no further ticks reach this activity after it is
        // destroyed.
        countTimer.cancel();
    }

    @Override
    public void timerDone() {
        // A null field means the views are unbound, so there is nothing to update.
        if (sendCodes != null) {
            sendCodes.setEnabled(true);
            sendCodes.setText("发送验证码");
            sendCodes.setTextColor(getResources().getColor(R.color.white));
            sendCodes.setBackgroundResource(R.drawable.bg_lan);
        }
    }

    @Override
    public void timerDoing(long time) {
        if (sendCodes != null) {
            // Remaining time is shown in whole seconds by integer division. For example, 45000 ms
            // shows as "45秒" and 999 ms as "0秒".
            sendCodes.setText(time / 1000 + "秒");
        }
    }

    @Override
    public void sendCodeSuccess(String text) {

    }

    @OnClick({R.id.toolbar_subtitle, R.id.btn_commit, R.id.btn_auto_login,R.id.send_codes,R.id.text_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_auto_login:
                // If this screen was opened with isAuto true, the button only closes it. Otherwise
                // it starts AutoLoginUtils auto login and closes this screen 500 ms later.
                if (isAuto){
                    finish();
                }else {
                    AutoLoginUtils.getInstance().loginAuto(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },500);
                }

                break;
            case R.id.btn_commit:
                // Only non-emptiness is checked here. The send-code path checks the number with
                // isMobileNO, but submitting does not.
                if (!PhoneUtils.checkIsNotNull(phoneInput.getText().toString())) {
                    showCustomToast("请填写手机号");
                } else if (!PhoneUtils.checkIsNotNull(inputCode.getText().toString())) {
                    showCustomToast("请填验证码");
                } else {
                    // The channel is saved under the key "signatur". The same value is sent as
                    // "signature" in the login and activation requests.
                    SPUtils.setParam(this, "signatur", assign);
                    loginPresenter.login();
                }

                break;
            case R.id.send_codes:
                if (!PhoneUtils.isMobileNO(phoneInput.getText().toString())){
                    showCustomToast("请填写手机号");
                }else {
                    // The button stays disabled and greyed until timerDone restores it. The
                    // countdown starts before the send request returns, and sendCodeSuccess is
                    // empty, so the button state depends only on the timer.
                    sendCodes.setEnabled(false);
                    sendCodes.setBackgroundResource(R.drawable.bg_huis);
                    sendCodes.setTextColor(getResources().getColor(R.color.black));
                    countTimer.start();
                    loginPresenter.sendCode();
                }
                break;
            case R.id.toolbar_subtitle:
                startActivity(new Intent(this, PasswordLoginActivity.class));
                break;
            case R.id.text_xieyi:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("name", "注册协议");
                // The agreement page URL is ApiUrl.baseurl with "agree" appended, and it is opened
                // in WebViewActivity.
                intent.putExtra("urls", ApiUrl.baseurl + "agree");
                startActivity(intent);
                break;
        }
    }

    @Override
    public HttpParams getSendCodeHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public HttpParams getLoginHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneInput.getText().toString());
        params.put("signature", assign);
        params.put("code", inputCode.getText().toString());
        // The login request also carries this device's JPush registration ID.
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public HttpParams getActivateHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("signature", assign);
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void loginSuccess(DataLoginBean data) {
        // These values are stored right away. activated later writes the values from the
        // activation reply over them under the same keys.
        SPUtils.setParam(this, "access_token", data.getToken());
        SPUtils.setParam(this, "password", data.getPassword());
        SPUtils.setParam(this, "uuid", data.getUuid());
        EventBus.getDefault().post(new MsgEvent("login"));
        loginPresenter.appStart();
        loginPresenter.getActivate(data);
    }

    @Override
    public void activated(DataLoginBean data) {
        // A null activation reply does nothing, and the login screen stays open.
        if (data != null) {
            // The password value "no" sends the user to SetPasswordActivity. Any other value posts
            // a refresh event for the loan and mine views.
            if (data.getPassword().equals("no")) {
                startActivity(new Intent(this, SetPasswordActivity.class));
                finish();
            } else {
                EventBus.getDefault().post(new RefreshLoanMineEvent("刷新"));
            }
            SPUtils.setParam(this, "access_token", data.getToken());
            SPUtils.setParam(this, "uuid", data.getUuid());
            SPUtils.setParam(this, "password", data.getPassword());
            // The uuid is read back from SPUtils just after being written. It is set as the JPush
            // alias only when it is not empty.
            if (PhoneUtils.checkIsNotNull((String) SPUtils.getParam(this, "uuid", ""))) {
                JPushInterface.setAlias(this, 0, (String) SPUtils.getParam(this, "uuid", ""));
            }
            // MainActivity opens with "id" 0, unless the set-password screen opened above takes
            // its place: then the MainActivity underneath is refreshed, now that the token is stored.
            if (!data.getPassword().equals("no")) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("id", 0);
                startActivity(intent);
                finish();
            } else {
                EventBus.getDefault().post(new RefreshLoanMineEvent("刷新"));
            }
        }
    }

    @Override
    public HttpParams getAppStartParams() {
        Map<String, String> params = new HashMap<>();
        // App start sends only the common fields that PhoneUtils.getHttpParams adds to an empty
        // map.
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_login;
    }
}
