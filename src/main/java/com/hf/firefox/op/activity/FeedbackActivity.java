/*
 * The commit button checks the text field and then asks FeedBackPresenter to send it. The
 * presenter reads the request body back through getInitHttpParams(). On success it calls
 * showFeedBackResult(), which thanks the user and closes the screen.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hf.firefox.op.R;
import com.hf.firefox.op.presenter.feedbackpre.FeedBackPresenter;
import com.hf.firefox.op.presenter.feedbackpre.FeedBackView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: the text goes to user/setSuggest; an empty text is refused. Thanks and closes once the
 * server has it.
 */
public class FeedbackActivity extends BaseActivity implements FeedBackView {

    private EditText etContent;
    private FeedBackPresenter feedBackPresenter;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setText("意见反馈");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field stops here with a toast, so no request goes out.
                if (!PhoneUtils.checkIsNotNull(etContent.getText().toString())) {
                    showCustomToast("请输入您的意见或者建议");
                    return;
                }
                feedBackPresenter.getFeedBackApi();
            }
        });
    }

    @Override
    protected void initData() {
        // initData runs after initView inside onCreate, so the presenter exists before any tap can
        // reach the button.
        if (feedBackPresenter == null) {
            feedBackPresenter = new FeedBackPresenter(this, this);
        }
    }

    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> map = new HashMap<>();
        // Only the trimmed text is sent, under the key content.
        map.put("content", etContent.getText().toString().trim());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void showFeedBackResult(String data) {
        // The toast still shows before finish() takes effect, because mContext is cleared only in
        // onDestroy.
        showCustomToast("感谢您的反馈");
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
