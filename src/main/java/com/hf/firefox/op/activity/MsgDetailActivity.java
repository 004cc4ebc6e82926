package com.hf.firefox.op.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.MessageClick;
import com.hf.firefox.op.presenter.msgdetail.MsgDetailsPresenter;
import com.hf.firefox.op.presenter.msgdetail.MsgDetailsView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

@EnableDragToClose()
public class MsgDetailActivity extends BaseActivity implements MsgDetailsView {


    @BindView(R.id.add_times)
    TextView addTimes;
    @BindView(R.id.jiez_name)
    TextView jiezName;
    @BindView(R.id.add_content)
    TextView addContent;

    private MsgDetailsPresenter msgDetailsPresenter;
    private String uuids;
    private String add_times;

    @Override
    protected void initView() {

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("消息详情");
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();

    }

    @Override
    protected void initData() {

        uuids = getIntent().getStringExtra("uuid");
        add_times = getIntent().getStringExtra("add_times");

        msgDetailsPresenter = new MsgDetailsPresenter(this, this);
        msgDetailsPresenter.getMsgDetails();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.acticvty_msg_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(MsgDetailActivity.this);
        RichText.recycle();
    }

    @Override
    public HttpParams getMsgHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid",uuids);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void getMsgSuccess(MessageClick messageClick) {
        RichText.initCacheDir(this);
        jiezName.setText(messageClick.getData().getTitle());
        if (!TextUtils.isEmpty(add_times)){
            addTimes.setText(add_times);
        }
        RichText.from(messageClick.getData().getContent()).into(addContent);
    }

    @Override
    public void getMsgFailed(int errorCode) {


    }
}
