/*
 * One screen that either sets a first password or changes an existing one, chosen by the tag
 * intent extra. initView reads the tag and shows the matching input group, title and button text.
 * The commit button branches on the same tag to a local validation step, which on success calls
 * set or reset on the presenter. getSetParams and getResetParams build request parameters from the
 * fields for the SetPwdView interface, and setPwdSuccess and resetPwdSuccess show a toast and
 * close the screen.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.presenter.setpasswordpre.SetPwdPresenter;
import com.hf.firefox.op.presenter.setpasswordpre.SetPwdView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

@EnableDragToClose()
public class ResetOrSetPwdActivity extends BaseActivity implements SetPwdView {

    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.et_setpwd)
    EditText etSetpwd;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private SetPwdPresenter setPwdPresenter;

    /**
     * Holds either reset or set. Any other value leaves both input groups as the layout declares
     * them and makes the commit button do nothing.
     */
    private String tag;

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.acticvty_reset_or_set;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        tag = getIntent().getStringExtra("tag");
        // A tag of reset shows the old, new and confirm group and hides the single field; a tag of
        // set does the opposite.
        if (tag.equals("reset")) {
            getToolbarTitle().setText("重置密码");
            btnCommit.setText("确认重置");
            llSet.setVisibility(View.GONE);
            llReset.setVisibility(View.VISIBLE);
        } else if (tag.equals("set")) {
            getToolbarTitle().setText("设置密码");
            btnCommit.setText("确认设置");
            llSet.setVisibility(View.VISIBLE);
            llReset.setVisibility(View.GONE);
        }
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
        if (setPwdPresenter == null){
            setPwdPresenter = new SetPwdPresenter(this, this);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (tag.equals("set")){
            setPwd();
        }else if (tag.equals("reset")){
            resetPwd();
        }
    }

    //    设置密码
    private void setPwd() {
        // The presenter's set runs only after the single field passes PhoneUtils.checkIsNotNull;
        // otherwise a toast prompts for a password and nothing is sent.
        if (PhoneUtils.checkIsNotNull(etSetpwd.getText().toString())) {
            setPwdPresenter.set();
        } else {
            showCustomToast("请输入密码");
        }
    }

    //    密码重置
    private void resetPwd() {
        // Checks run in order (old, new, confirm, then match), and the first failure shows its
        // toast and stops. For example, new abc with confirm abd passes the first three checks and
        // fails only the match, so reset is never called.
        if (!PhoneUtils.checkIsNotNull(etOldPwd.getText().toString())) {
            showCustomToast("请输入原密码");
        } else if (!PhoneUtils.checkIsNotNull(etNewPwd.getText().toString())) {
            showCustomToast("请输入新密码");
        } else if (!PhoneUtils.checkIsNotNull(etSurePwd.getText().toString())) {
            showCustomToast("请输入确认密码");
        } else if (!etSurePwd.getText().toString().equals(etNewPwd.getText().toString())) {
            showCustomToast("新密码与确认密码不一致，请重新输入");
        }else {
            setPwdPresenter.reset();
        }

    }

    @Override
    public HttpParams getSetParams() {
        Map<String, String> map = new HashMap<>();
        map.put("password", etSetpwd.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }

    //    设置密码成功
    @Override
    public void setPwdSuccess() {
        // Stores the flag value yes under the password key in SPUtils, not the password itself.
        SPUtils.setParam(getActivityContext(), "password", "yes");
        showCustomToast("设置密码成功");
        finish();
    }

    @Override
    public HttpParams getResetParams() {
        // The confirm field is not sent; resetPwd only compares it with the new password.
        Map<String, String> map = new HashMap<>();
        map.put("new_password", etNewPwd.getText().toString());
        map.put("old_password", etOldPwd.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }

    //    密码修改成功
    @Override
    public void resetPwdSuccess() {
        showCustomToast("密码修改成功");
        finish();
    }
}
