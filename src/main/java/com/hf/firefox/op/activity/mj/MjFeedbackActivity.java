/*
 * Collects free-text feedback and an optional phone number, checks them, then shows a loading view
 * for one second before thanking the user and closing the screen. All of the work happens in the
 * click handler: validation can stop it early with a toast, and otherwise a delayed task on the
 * main thread dismisses the loader and calls showFeedBackResult.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.MyLoadView;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class MjFeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Hold the trimmed inputs from the latest tap on the commit button.
     */
    private String content;
    private String phone;
    private MyLoadView mLoadView;
    private String tel;

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("意见反馈");
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_feedback;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * The toast is shown before finish, so the message stays visible after the screen closes.
     */
    public void showFeedBackResult() {
        showCustomToast("感谢您的反馈");
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        content = etContent.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        // Input is trimmed first, so text made only of spaces reaches this check as an empty
        // string.
        if (!PhoneUtils.checkIsNotNull(content)){
            showCustomToast("请输入您的意见或者建议");
            return;
        }
        // The phone number is optional: it is checked for format only when something was entered.
        if (PhoneUtils.checkIsNotNull(phone)){
            if (!PhoneUtils.isMobileNO(phone)){
                showCustomToast("请输入正确的手机号");
                return;
            }
        }
        // A new load view is created on each accepted tap.
        mLoadView = new MyLoadView(this, "正在提交中，请稍后...", true);
        mLoadView.showLoadView();
        // The Handler is built on the UI thread, so the delayed task runs there after 1000 ms and
        // may touch the views and the load view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadView.cancelLoadView();
                showFeedBackResult();
            }
        }, 1000);
    }
}
