/*
 * Runs the app's main tabbed screen. initData creates the presenter, and loadData either builds a
 * fixed local tab list or asks MainPresenter for server tabs, which come back through the MainView
 * callbacks. getTabBarSuccess chooses the tab list and fragment set from the shell flag that
 * getMjStateSuccess stored in preferences, then setTabHost builds the tabs. DataGenerator holds
 * the current tab list statically, and updateTabState reads it by tab index, so it must match the
 * tabs that setTabHost built. onTabChanged turns away tabs that need a login, and the update
 * callbacks show an update dialog and start a download once permission is granted.
 */
package com.hf.firefox.op;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.UpdataBean;
import com.hf.firefox.op.bean.generator.DataGenerator;
import com.hf.firefox.op.bean.generator.TabBarBean;
import com.hf.firefox.op.bean.mj.MjStateBean;
import com.hf.firefox.op.jpush.PushUtils;
import com.hf.firefox.op.presenter.mainpre.MainPresenter;
import com.hf.firefox.op.presenter.mainpre.MainView;
import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.CXVersionCheckUtils;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.CommonDialog;
import com.hf.firefox.op.views.UpdateDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouyou.http.model.HttpParams;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter calls back into this activity through MainView for request parameters and results;
 * tab switches come in through OnTabChangeListener.
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, MainView {
    //for receive customer msg from jpush server
    public static final String MESSAGE_RECEIVED_ACTION = "com.hf.firefox.op.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so other classes can read it: true only between onResume and onPause of the most
     * recent instance.
     */
    public static boolean isForeground = false;
    @BindView(android.R.id.tabhost)
    public FragmentTabHost mTabHost;
    @BindView(R.id.empty_view)
    LinearLayout llNoNetworkView;
    @BindView(R.id.recy_text)
    TextView recyText;
    /**
     * Only each fragment's class is used; entry i supplies the fragment class for tab i, so this
     * must be set before setTabHost runs.
     */
    private List<Fragment> mFragmentsList;
    private MessageReceiver mMessageReceiver;
    private MainPresenter mainPresenter;
    /**
     * Index of the last shop tab opened (0 for mjHome, 1 for mjClassify). The cart and mine tabs
     * return here when login is missing; it starts at 0.
     */
    private int tabPosition;


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; it is what lets EventInstall receive posted
        // events.
        EventBus.getDefault().register(this);
        checkNetWork();
        // When notifications are blocked, the positive button opens the system settings through
        // PushUtils.gotoSet, and the negative button only closes the dialog.
        if (!PushUtils.isNotificationEnabled(this)) {
            new CommonDialog.Builder(this)
                    .setTitle("允许通知")
                    .setMessage("请到设置页面打开通知，以便我们更好的为您推荐合适的产品")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PushUtils.gotoSet(MainActivity.this);
                        }
                    }).create().show();
        }
    }

    @Override
    protected void initData() {
        // Created only once, so a later call to initData reuses the same presenter and its
        // callbacks.
        if (mainPresenter == null) {
            mainPresenter = new MainPresenter(this, this);
        }
        if (!PhoneUtils.isStartMj()) {
            mainPresenter.jpushInit();
        }
        registerMessageReceiver();
        // The answer only saves the shell flag. getTabBarSuccess reads whatever value has been
        // saved when the tab response arrives.
        mainPresenter.getMjState();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "id" extra is a tab index, 0 if absent. The switch waits 500 ms and checks that
        // mTabHost is still bound first.
        if (intent.hasExtra("id")) {
            int id = intent.getIntExtra("id", 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTabHost != null) {
                        mTabHost.setCurrentTab(id);
                    }
                }
            }, 500);
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts. For example, a press at t=10000 shows the
        // toast and stores 10000; a press at 11500 (1500 ≤ 2000) exits; a press at 12500 instead
        // (2500 > 2000) shows the toast again and restarts the window. Returning true consumes the
        // key, so back never finishes the activity the normal way.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showCustomToast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        // Undoes registerMessageReceiver and the EventBus registration in initView before the base
        // class tears down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with LocalBroadcastManager, so it only gets intents sent through that manager
        // inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    // Builds "message : <text>" and adds an "extras : <text>" line only when
                    // PhoneUtils.checkIsNotNull accepts the extras. The result is shown as a
                    // toast.
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (PhoneUtils.checkIsNotNull(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    showCustomToast(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public HttpParams getTabBarParams() {
        // The tab-bar request sends no fields of its own; an empty map still goes through
        // PhoneUtils.getHttpParams like the other builders.
        Map<String, String> map = new HashMap<>();
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getMjStateParams() {
        Map<String, String> map = new HashMap<>();
        map.put("version_no", "1.0.1");
        map.put("app_type", "1");
        String channel = PhoneUtils.getChannel(this);
        // The "h5" channel sends no signature. Any other channel name is sent as "signature"; for
        // example, channel "abc" adds signature=abc.
        if (!channel.equals("h5")) {
            map.put("signature", channel);
        }
        return PhoneUtils.getHttpParams(map);
    }

    /**
     * Works only while mTabHost is bound and its tabs have been added.
     */
    public void setTabHostPosition(int position) {
        mTabHost.setCurrentTab(position);
    }

    @Override
    public void getTabBarSuccess(List<TabBarBean> object) {
        // Shell flag "1": the server list is emptied and refilled with the fixed local list, the
        // getFragmentsVest set is used and no update check runs. Any other value keeps the server
        // tabs, uses getFragments and checks for an update. clear plus addAll keeps the same list
        // object that setTabHost receives.
        if ("1".equals((String) SPUtils.getParam(FirefoxApplication.getAppContext(), "mj_state_shell", ""))) {
            object.clear();
            object.addAll(DataGenerator.getMjTabBarBeanList());
            DataGenerator.setTabBarBeanList(object);
            mFragmentsList = DataGenerator.getFragmentsVest();
        } else {
            DataGenerator.setTabBarBeanList(object);
            mFragmentsList = DataGenerator.getFragments();
            mainPresenter.checkUpdata();
        }
        setTabHost(object);
    }

    public void setTabHost(List<TabBarBean> list) {
        // setup must run before any addTab. Tab content is placed in R.id.home_container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.home_container);
        mTabHost.setOnTabChangedListener(this);

        // mFragmentsList needs at least list.size() entries, because index i picks both the tab's
        // bean and its fragment class.
        for (int i = 0; i < list.size(); i++) {
            FragmentTabHost.TabSpec tab = mTabHost.newTabSpec(list.get(i).getTag()).setIndicator(DataGenerator.getTabView(this, i));
            Bundle bundle = new Bundle();
            // Each tab's fragment receives its own TabBarBean as an argument under the key
            // "tabBarBean".
            bundle.putSerializable("tabBarBean", list.get(i));
            mTabHost.addTab(tab, mFragmentsList.get(i).getClass(), bundle);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setCurrentTab(0);
    }

    @Override
    public void getTabBarFail() {
        MyLog.d("dev", "getTabBarFail");
        showCustomToast("系统维护中...");
    }

    @Override
    public void getMjStateSuccess(MjStateBean object) {
        // Saved under "mj_state_shell" for getTabBarSuccess; nothing else is done with the
        // response here.
        SPUtils.setParam(this, "mj_state_shell", object.getShell());
    }

    @Override
    public HttpParams getUpdataParams() {
        Map<String, String> map = new HashMap<>();
        map.put("app_type", "1");
        String channel = PhoneUtils.getChannel(this);
        // The same channel rule as getMjStateParams: "h5" omits the signature.
        Log.e("更新渠道号--->>>", channel);
        if (!channel.equals("h5")) {
            map.put("signature", channel);
        }
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void getUpdataSuccess(String object) {
        try {
            JSONObject jo = new JSONObject(object);
            // An empty "data" string means there is nothing to offer. A missing key throws
            // JSONException, which the outer catch absorbs.
            if (!jo.getString("data").equals("")) {
                UpdataBean bean = new Gson().fromJson(object, UpdataBean.class);
                try {
                    PackageManager manager = this.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                    String version = info.versionName;
                    // Versions are compared as exact strings, so any difference shows the dialog,
                    // whether older or newer. For example, installed "1.2.0" against server
                    // "1.2.1" shows it, and equal strings do nothing.
                    if (bean.getData() != null && !bean.getData().getVersion_no().equals(version)) {
                        showUpdataWindow(bean.getData());
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // "loan" and "mine" need a stored token, and the two shop tabs "mjCart" and "mjMine" need
        // an auth key. Without one, the login flow starts and the host switches back, to tab 0 or
        // to tabPosition. That switch re-enters this method for the target tab, which refreshes
        // the icons, so the early return skips updateTabState here.
        switch (tabId) {
            case "index":
                break;
            case "loan":
                if (!PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
                    AutoLoginUtils.getInstance().loginAuto(this);
                    mTabHost.setCurrentTab(0);
                    return;
                }
                break;
            case "mine":
                if (!PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
                    AutoLoginUtils.getInstance().loginAuto(this);
                    mTabHost.setCurrentTab(0);
                    return;
                }
                break;
            case "mjHome":
                tabPosition = 0;
                break;
            case "mjClassify":
                tabPosition = 1;
                break;
            case "mjCart":
                if (!PhoneUtils.checkIsNotNull(SPUtils.getMjAuthKey())) {
                    PhoneUtils.startMjLogin(this);
                    mTabHost.setCurrentTab(tabPosition);
                    return;
                }
                break;
            case "mjMine":
                if (!PhoneUtils.checkIsNotNull(SPUtils.getMjAuthKey())) {
                    PhoneUtils.startMjLogin(this);
                    mTabHost.setCurrentTab(tabPosition);
                    return;
                }
                break;
        }
        updateTabState();
    }

    private void updateTabState() {
        // Reads DataGenerator's list by tab index. The selected tab loads selected_icon_url, or
        // selected_img_resources when that URL is empty. The others load icon_url or
        // img_resources.
        RequestOptions options = new RequestOptions().centerCrop();
        TabWidget tabWidget = mTabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            View childTabViewAt = tabWidget.getChildTabViewAt(i);
            ImageView tab_image = (ImageView) childTabViewAt.findViewById(R.id.tab_image);
            TextView tab_title = (TextView) childTabViewAt.findViewById(R.id.tab_title);
            if (i == mTabHost.getCurrentTab()) {
                Glide.with(this).load(PhoneUtils.checkIsNotNull(DataGenerator.getTabBarBeanList().get(i).getSelected_icon_url()) ? DataGenerator.getTabBarBeanList().get(i).getSelected_icon_url() : DataGenerator.getTabBarBeanList().get(i).getSelected_img_resources()).apply(options).into(tab_image);
                // The selected title uses footer_text_color_selected only when the tab has a
                // remote icon_url; local tabs use mj_mine_bg instead.
                if (PhoneUtils.checkIsNotNull(DataGenerator.getTabBarBeanList().get(i).getIcon_url())) {
                    tab_title.setTextColor(getResources().getColor(R.color.footer_text_color_selected));
                } else {
                    tab_title.setTextColor(getResources().getColor(R.color.mj_mine_bg));
                }

            } else {
                Glide.with(this).load(PhoneUtils.checkIsNotNull(DataGenerator.getTabBarBeanList().get(i).getIcon_url()) ? DataGenerator.getTabBarBeanList().get(i).getIcon_url() : DataGenerator.getTabBarBeanList().get(i).getImg_resources()).apply(options).into(tab_image);
                tab_title.setTextColor(getResources().getColor(R.color.footer_text_color_normal));
            }
        }

    }

    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        // The retry text on the no-network view runs the full load again.
        loadData();
    }

    private void loadData() {
        // Offline, it shows the empty view and a toast. Online, it builds the local tab list at
        // once or starts the server request. The empty view is hidden right away, before any
        // server reply arrives.
        if (!PhoneUtils.isNetworkConnected(this)) {
            llNoNetworkView.setVisibility(View.VISIBLE);
            showCustomToast("网络不可用");
        } else {
            if (PhoneUtils.isStartMj()) {
                List<TabBarBean> mjTabBarBeanList = new ArrayList<>();
                mjTabBarBeanList.addAll(DataGenerator.getMjTabBarBeanList());
                DataGenerator.setTabBarBeanList(mjTabBarBeanList);
                mFragmentsList = DataGenerator.getFragmentsVest();
                setTabHost(mjTabBarBeanList);
            } else {
                mainPresenter.userTabBarData();
            }
            llNoNetworkView.setVisibility(View.GONE);
        }
    }

    private void checkNetWork() {
        // Only toggles the empty view; unlike loadData it shows no toast and loads nothing.
        if (!PhoneUtils.isNetworkConnected(this)) {
            llNoNetworkView.setVisibility(View.VISIBLE);
        } else {
            llNoNetworkView.setVisibility(View.GONE);
        }
    }


    private void showUpdataWindow(final UpdataBean.DataBean data) {
        RichText.initCacheDir(this);//初始化缓存工具类
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this).setMessage(data.getDescribe());
        // update_now "1" marks a forced update. There is no cancel button, and the same flag is
        // passed to downLoadApp as true.
        if (!data.getUpdate_now().equals("1")) {
            builder.setCancleButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RichText.clear(this);//使用缓存工具类的方法清除缓存
                    RichText.recycle();
                }
            });
        }
        builder.setUpdateButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadApp(data.getAndroid_path(), data.getUpdate_now().equals("1"));
                dialog.dismiss();
                RichText.clear(this);//使用缓存工具类的方法清除缓存
                RichText.recycle();
            }
        }).create().show();
    }


    private void downLoadApp(final String android_path, final boolean install) {
        // Asks for storage read and write access. Granted, it starts CXVersionCheckUtils' download
        // with the install flag; denied, it only shows a toast.
        AndPermission.with(this)
                .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        new CXVersionCheckUtils(MainActivity.this, install).download(android_path, "可以借更新", "及时更新");
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showCustomToast("请打开读写权限");
                    }
                })
                .start();
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. The string itself is
     * ignored, and 2 is passed to installApk as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventInstall(String str) {
        CXVersionCheckUtils.installApk(this, 2);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_main2;
    }


}
