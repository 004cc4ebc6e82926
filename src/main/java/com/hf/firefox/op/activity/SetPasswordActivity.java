/*
 * Optional password setup screen. The user enters a password, can toggle whether it is shown, and
 * submits it through SetPwdPresenter.newUserSet, which reads the request through getSetParams. On
 * success the "password" flag is saved as "yes", which SetActivity reads for its label and reset
 * mode, and the screen closes. The skip text closes the screen without saving the flag.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.presenter.setpasswordpre.NewUserSetPwdView;
import com.hf.firefox.op.presenter.setpasswordpre.SetPwdPresenter;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseActivity implements NewUserSetPwdView {

    @BindView(R.id.string_input)
    EditText stringInput;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.yes_nosee)
    ImageView yes_nosee;

    private SetPwdPresenter setPwdPresenter;
    /**
     * 0 means the input is masked and 1 means it is shown; only onViewClicked changes it, and the
     * masked state matches the starting layout.
     */
    int as_see = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.acticvty_set_pwd;
    }

    @Override
    protected void initView() {
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        // The subtitle slot is reused as a visible skip button, and the back icon is removed so
        // skipping is the only exit shown.
        getSubTitle().setText("跳过");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setTextColor(getResources().getColor(R.color.white));
        getToolbarTitle().setVisibility(View.INVISIBLE);
        mToolbar.setNavigationIcon(null);
        //点击跳过直接关闭页面
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping leaves the "password" flag unset, so SetActivity keeps offering the set
                // mode.
                finish();
            }
        });

    }

    @Override
    protected void initData() {

        if (setPwdPresenter == null) {
            // The only presenter instance; a commit tap uses it, so it must exist before the user
            // can submit.
            setPwdPresenter = new SetPwdPresenter(this, this);
        }
    }

    @OnClick({R.id.btn_commit, R.id.yes_nosee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes_nosee:
                // Each tap flips between masked and plain text and swaps the icon to match the new
                // state.
                if (as_see == 0) {
                    stringInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    as_see = 1;
                    yes_nosee.setImageResource(R.mipmap.no_see);
                } else {
                    stringInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    as_see = 0;
                    yes_nosee.setImageResource(R.mipmap.yes_see);
                }
                break;
            case R.id.btn_commit:
                // Input that PhoneUtils.checkIsNotNull rejects shows a prompt instead of sending a
                // request.
                if (PhoneUtils.checkIsNotNull(stringInput.getText().toString())) {
                    setPwdPresenter.newUserSet();
                } else {
                    showCustomToast("请输入密码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public HttpParams getSetParams() {
        Map<String, String> map = new HashMap<>();
        // The field text is sent exactly as typed, with no trimming.
        map.put("password", stringInput.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void setPwdSuccess() {
        // "yes" is the exact value SetActivity compares against.
        SPUtils.setParam(this, "password", "yes");
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
