package com.hf.firefox.op.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.CollectActivity;
import com.hf.firefox.op.activity.HelpCenterActivity;
import com.hf.firefox.op.activity.MsgActivity;
import com.hf.firefox.op.activity.OldLookActivity;
import com.hf.firefox.op.activity.SetActivity;
import com.hf.firefox.op.activity.UserDataActivity;
import com.hf.firefox.op.activity.taskcenter.TaskCenterActivity;
import com.hf.firefox.op.bean.UserDataBean;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.eventbus.RefreshLoanMineEvent;
import com.hf.firefox.op.presenter.minepre.MinePresenter;
import com.hf.firefox.op.presenter.minepre.MineView;
import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.model.HttpParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen: shows the user's icon, nickname and phone, plus an unread badge driven by the
 * stored "counts" value. It stays subscribed on EventBus from initView until onDestroy.
 */
public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.man_icon)
    CircleImageView manIcon;
    @BindView(R.id.name_woaps)
    TextView nameWoaps;
    @BindView(R.id.phon_mnu)
    TextView phonMnu;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srl_fresh;
    @BindView(R.id.recy_text)
    TextView recy_text;
    @BindView(R.id.fragment_count)
    TextView fragment_count;


    private MinePresenter minePresenter;

    @Override
    public void onResume() {
        super.onResume();
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so this guard lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getResources throws when the fragment is not attached, so toolbar colours are only set
        // while attached.
        if (isAdded()) {
            getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        getToolbarTitle().setText("个人中心");
        getSubImage().setVisibility(View.VISIBLE);
        getSubImage().setImageResource(R.mipmap.icon_set);

        // A stored count of 0 hides the badge; any other value is shown as text.
        int count = (int) SPUtils.getParam(getActivity(), "counts", 0);
        if (count != 0) {
            fragment_count.setVisibility(View.VISIBLE);
            fragment_count.setText("" + count);
        } else {
            fragment_count.setVisibility(View.GONE);
        }
        // Both pull gestures are off, so data is only reloaded by tapping recy_text or by an
        // event.
        srl_fresh.setEnableRefresh(false);
        srl_fresh.setEnableLoadMore(false);
        checkEmpty();
    }

    @Override
    protected void initData() {
        super.initData();
        if (mActivity != null) {
            minePresenter = new MinePresenter(this, mActivity);
        }
        // User data is requested only when a token is stored.
        if (PhoneUtils.checkIsNotNull(SPUtils.getToken())){
            minePresenter.getUserData();
        }

    }

    /**
     * These ids must match the listeners set in MineFragment_ViewBinding, or a tap never reaches
     * this method.
     */
    @OnClick({R.id.head_view, R.id.speed_view, R.id.sesame_view, R.id.days_view, R.id.coupon, R.id.task_center_view, R.id.help_view, R.id.iv_toolbar_sub,R.id.recy_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //头像 个人资料
            case R.id.head_view:
                goToActivity(UserDataActivity.class);
                break;
            //近期浏览
            case R.id.speed_view:
                goToActivity(OldLookActivity.class);
                break;
            //我的收藏
            case R.id.sesame_view:
                goToActivity(CollectActivity.class);
                break;
            //消息
            case R.id.days_view:
                if (mActivity != null) {
                    if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
                        startActivity(new Intent(mActivity, MsgActivity.class));
                    } else {
                        //登录过期
                        AutoLoginUtils.getInstance().loginAuto(mActivity);
                    }
                }
                break;
            //领券中心
            case R.id.coupon:
                showCustomToast("该功能暂未开放");
                break;
            //任务中心
            case R.id.task_center_view:
                goToActivity(TaskCenterActivity.class);
                break;
            //帮助
            case R.id.help_view:
                goToActivity(HelpCenterActivity.class);
                break;
            //设置
            case R.id.iv_toolbar_sub:
                goToActivity(SetActivity.class);
                break;
            //刷新
            case R.id.recy_text:
                // A retry tap re-runs the empty check before asking for user data again.
                checkEmpty();
                minePresenter.getUserData();
                break;
        }
    }

    /**
     * Every screen opened here needs a token. Without one, auto login starts instead; without an
     * activity, only a toast is shown.
     */
    private void goToActivity(Class<?> cls) {
        if (mActivity != null) {
            if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
                startActivity(new Intent(mActivity, cls));
            } else {
                //登录过期
                AutoLoginUtils.getInstance().loginAuto(mActivity);
            }
        } else {
            showCustomToast("出了点小问题，请退出重试");
        }

    }

    @Override
    public HttpParams getHttpParams() {
        // No page-specific parameters go into the request map.
        return PhoneUtils.getHttpParams(new HashMap<>());
    }


    @Override
    public void getUserDataSuccess(UserDataBean bean) {
        // The default header image shows while the icon loads and stays if it fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon_header);
        Glide.with(mActivity).load(bean.getIcon_url()).apply(requestOptions).into(manIcon);
        nameWoaps.setText(bean.getNick_name());

        phonMnu.setText(bean.getPhone());
    }


    /**
     * Only the exact string "success" reloads user data. The presenter is created here if initData
     * did not create it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventName(String s) {
        if (PhoneUtils.checkIsNotNull(s) && s.equals("success")) {
            if (minePresenter == null) {
                if (mActivity != null) {
                    minePresenter = new MinePresenter(this, mActivity);
                    minePresenter.getUserData();
                }
            } else {
                minePresenter.getUserData();
            }
        }
    }

    /**
     * The badge re-reads "counts" from storage instead of the event, so it shows whatever subMsg
     * last saved. A value of 0 or below hides it and clears the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventName(MsgEvent msgEvent) {
        int count = (int) SPUtils.getParam(mActivity, "counts", 0);
        if (count > 0) {
            fragment_count.setVisibility(View.VISIBLE);
            fragment_count.setText("" + count);
        } else {
            fragment_count.setVisibility(View.GONE);
            fragment_count.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshApi(RefreshLoanMineEvent loanMineEvent) {
        if (mActivity != null){
            if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
                minePresenter.getUserData();
            }
        }
    }


    /**
     * Unregisters the subscriber registered in initView, so no more events reach this fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
