package com.hf.firefox.op.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.MsgAdapter;
import com.hf.firefox.op.db.MsgTable;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.fragment.MsgActiveFragment;
import com.hf.firefox.op.fragment.MsgSystemFragment;
import com.hf.firefox.op.presenter.messagepre.MsgPresenter;
import com.hf.firefox.op.presenter.messagepre.MsgView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.ViewpagerUi;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EnableDragToClose()
public class MsgActivity extends BaseActivity implements MsgView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewpagerUi viewPager;

    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_string = new ArrayList<>();
    private MsgSystemFragment msgSystemFragment;
    private MsgActiveFragment msgActiveFragment;
    private MsgPresenter msgPresenter;
    MsgAdapter msgAdapter;

    //一键已读按钮颜色标志位 false：灰色  true：黑色
    private boolean tag;

    @Override
    protected void initView() {


        getToolbarTitle().setText("我的消息");
        getSubTitle().setText("一键已读");
        getSubTitle().setTextColor(getResources().getColor(R.color.black));
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        int activity = (int) SPUtils.getParam(MsgActivity.this, "Activity_count", 0);
        int message = (int) SPUtils.getParam(MsgActivity.this, "Message_count", 0);

        if (activity != 0) {
            list_string.add("活动消息(" + activity + ")");
        }else{
            list_string.add("活动消息");
        }
        if (message != 0) {
            list_string.add("系统消息(" + message + ")");
        }else{
            list_string.add("系统消息");
        }

        setReadAllBt();

        tabLayout.setupWithViewPager(viewPager);

        msgActiveFragment = new MsgActiveFragment();
        msgSystemFragment = new MsgSystemFragment();

        list_fragment.add(msgActiveFragment);
        list_fragment.add(msgSystemFragment);


        msgAdapter = new MsgAdapter(getSupportFragmentManager(), list_fragment, list_string);
        viewPager.setAdapter(msgAdapter);

        //一键已读
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag) {
                    msgPresenter.readAll();

                    //更新数据库里的所有消息为已读状态
                    MsgTable msgTable = new MsgTable();
                    msgTable.setRead_type("1");
                    msgTable.updateAll("uuid = ? ", SPUtils.getParam(MsgActivity.this, "uuid", "").toString());

                    SPUtils.setParam(MsgActivity.this,"counts",0);
                    SPUtils.setParam(MsgActivity.this,"Activity_count",0);
                    SPUtils.setParam(MsgActivity.this,"Message_count",0);

                    //更新列表
                    msgActiveFragment.updateData();
                    msgSystemFragment.updateData();

                    EventBus.getDefault().post(new MsgEvent("sub"));
                }

            }
        });

    }

    @Override
    protected void initData() {
        if (null == msgPresenter) {
            msgPresenter = new MsgPresenter(this, this);
        }

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.acticvty_msg;
    }

    @Override
    public HttpParams getReadAllParams() {
        Map<String, String> map = new HashMap<>();
        return PhoneUtils.getHttpParams(map);
    }

    //判断一键已读按钮颜色
    public void setReadAllBt(){
        int counts = (int) SPUtils.getParam(MsgActivity.this, "counts", 0);
        if (counts == 0) {
            getSubTitle().setTextColor(getResources().getColor(R.color.appTextViewColor));
            tag = false;
        }else{
            tag = true;
            getSubTitle().setTextColor(getResources().getColor(R.color.black));
        }

    }

    @Override
    public void readAllSuccess() {

        tag = false;
        getSubTitle().setTextColor(getResources().getColor(R.color.appTextViewColor));

        //清空未读消息计数
        SPUtils.setParam(MsgActivity.this,"counts",0);
        SPUtils.setParam(MsgActivity.this,"Activity_count",0);
        SPUtils.setParam(MsgActivity.this,"Message_count",0);

        EventBus.getDefault().post(true);

    }

    //EventBus消息更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMsgCount(MsgEvent msgEvent){

        //收到新消息时刷新所有消息列表
        if ("add".equals(msgEvent.getType()) || "jpush".equals(msgEvent.getSource())){
            msgActiveFragment.updateData();
            msgSystemFragment.updateData();
        }

        setTitleMessgae();
        setReadAllBt();

    }

    //设置标签栏上的消息数
    public void setTitleMessgae(){

        int activity = (int) SPUtils.getParam(MsgActivity.this, "Activity_count", 0);
        int message = (int) SPUtils.getParam(MsgActivity.this, "Message_count", 0);

        if (activity != 0) {
            msgAdapter.setTitle(0, "活动消息(" + activity + ")");
        }else{
            msgAdapter.setTitle(0, "活动消息");
        }
        if (message != 0) {
            msgAdapter.setTitle(1, "系统消息(" + message + ")");
        }else{
            msgAdapter.setTitle(1, "系统消息");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
