/*
 * Signs a user in with phone number and password by driving a LoginPresenter, while the activity
 * itself serves as the PasswordLoginView the presenter calls back. All three clickable views route
 * through onViewClicked: the eye icon toggles password masking, submit checks that both fields are
 * filled and asks the presenter to log in, and the forget link opens FindPasswordActivity. The
 * presenter gets its request bodies from the three HttpParams methods and reports back through
 * loginSuccess and activated. On success the session is stored in preferences, a "login" MsgEvent
 * is posted, two follow-up requests run, and activated opens MainActivity.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.DataLoginBean;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.presenter.loginpre.LoginPresenter;
import com.hf.firefox.op.presenter.loginpre.PasswordLoginView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@EnableDragToClose()
public class PasswordLoginActivity extends BaseActivity implements PasswordLoginView {

    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.passw_input)
    EditText passwInput;
    @BindView(R.id.yes_nosee)
    ImageView yesNosee;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.text_forget)
    TextView textForget;
    private LoginPresenter loginPresenter;
    /**
     * Visibility flag for the password: 0 means masked with the yes_see icon, 1 means plain text
     * with the no_see icon.
     */
    int as_see = 0;
    /**
     * Channel value read in initView and sent as "signature" by getActivateHttpParams.
     */
    private String assign;

    @Override
    protected void initView() {
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        getToolbarTitle().setText("密码登录");

        assign = PhoneUtils.getChannel(this);
        MyLog.e("渠道号--->>> ", assign);
    }

    @Override
    protected void initData() {
        // Creates the presenter only once, so a repeated initData keeps the existing instance; the
        // submit branch calls it with no null check.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(this, this);
        }
    }

    @OnClick({R.id.yes_nosee, R.id.btn_commit, R.id.text_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes_nosee://显示/隐藏密码
                // Example: the first tap finds 0, shows the plain text and stores 1; the next tap
                // finds 1, masks the text again and stores 0.
                if (as_see == 0) {
                    passwInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    as_see = 1;
                    yesNosee.setImageResource(R.mipmap.no_see);
                } else {
                    passwInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    as_see = 0;
                    yesNosee.setImageResource(R.mipmap.yes_see);
                }
                break;
            case R.id.btn_commit://登录
                // Only checks that each field has content, not its format; the early return stops
                // before any request is made.
                if (!PhoneUtils.checkIsNotNull(phoneInput.getText().toString())) {
                    showCustomToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.checkIsNotNull(passwInput.getText().toString())) {
                    showCustomToast("请输入密码");
                    return;
                }
                loginPresenter.loginForPassword();
                break;
            case R.id.text_forget://忘记密码
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
        }
    }

    @Override
    public HttpParams getPwdLoginParams() {
        Map<String, String> map = new HashMap<>();
        // Both values are read straight from the fields at call time, so they reflect whatever is
        // typed when the request is built.
        map.put("password", passwInput.getText().toString());
        map.put("phone", phoneInput.getText().toString());
        // The push registration id goes with the login so the account is tied to this device's
        // push client.
        map.put("registration_id", JPushInterface.getRegistrationID(this));
        return PhoneUtils.getHttpParams(map);
    }


    @Override
    public void loginSuccess(DataLoginBean dataLoginBean) {
        // Saves the token, uuid and password under these keys, so other code must read them with
        // the same names.
        SPUtils.setParam(this, "access_token", dataLoginBean.getToken());
        SPUtils.setParam(this, "uuid", dataLoginBean.getUuid());
        SPUtils.setParam(this, "password", dataLoginBean.getPassword());   //密码

        // Tags this device in JPush with the user's uuid as alias, using sequence number 0.
        JPushInterface.setAlias(this, 0, dataLoginBean.getUuid());     //极光推送标记
        //-----------------  密码login成功后执行  ----------------
        EventBus.getDefault().post(new MsgEvent("login"));
        // The "login" event is posted first, so subscribers hear of the login before the app-start
        // and activation requests are sent.
        loginPresenter.appStartForPwd();
        loginPresenter.getActivateForPwd();
        //-----------------  密码login  ----------------
    }

    @Override
    public HttpParams getAppStartParams() {
        // Sends no fields of its own; the body holds only what PhoneUtils.getHttpParams adds to an
        // empty map.
        Map<String, String> map = new HashMap<>();
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getActivateHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("signature", assign);
        return PhoneUtils.getHttpParams(map);
    }


    @Override
    public void activated() {
        Intent intent = new Intent(this, MainActivity.class);
        // Passes id 0 as an extra for MainActivity to read.
        intent.putExtra("id", 0);
        startActivity(intent);
    }

    @Override
    protected Context getActivityContext() {
        return PasswordLoginActivity.this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_password_login;
    }
}
