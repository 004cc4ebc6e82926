/*
 * Links a MainView to MainNet. Each request method reads its parameters from the view, starts the
 * matching MainNet call, and relays the result to the same view through an anonymous listener.
 * jpushInit separately starts the JPush SDK and registers a custom notification layout. MainNet
 * uses the Context passed to the constructor, while push setup uses FirefoxApplication.mContext
 * instead.
 */
package com.hf.firefox.op.presenter.mainpre;

import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.FirefoxApplication;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.generator.TabBarBean;
import com.hf.firefox.op.bean.mj.MjStateBean;
import com.hf.firefox.op.utils.MyLog;

import java.util.List;

public class MainPresenter {
    private final MainView mainView;
    private final MainNet mainNet;


    public MainPresenter(MainView mainView,Context context) {
        this.mainView = mainView;
        this.mainNet=new MainNet(context);
    }

    /**
     * JPush is initialised before the builder is registered. The builder is registered under ID 1,
     * so pushes that ask for builder 1 use this layout and fill its icon, title and text views.
     */
    public void jpushInit() {
        //推送
        JPushInterface.init(FirefoxApplication.mContext);
        // 指定定制的 Notification Layout
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(
                FirefoxApplication.mContext,
                R.layout.customer_notitfication_layout,
                R.id.icon,
                R.id.title,
                R.id.text);
        // 指定最顶层状态栏小图标
        builder.statusBarDrawable = R.mipmap.ok_jiedai;
        // 指定下拉状态栏时显示的通知图标
        builder.layoutIconDrawable = R.mipmap.ok_jiedai;
        JPushInterface.setPushNotificationBuilder(1,builder);
        MyLog.e("registionId---->>>>", "JPushinit: "+JPushInterface.getRegistrationID(
                FirefoxApplication.mContext));

    }

    public void checkUpdata() {
          mainNet.checkUpdata(mainView.getUpdataParams(), new MainNetListener() {
              @Override
              public void getUpdataSuccess(String updata_info) {
                  mainView.getUpdataSuccess(updata_info);
              }
          });
    }

    /**
     * The view gets getTabBarFail both for an empty list and for a request error.
     */
    public void userTabBarData(){
        mainNet.userTabBarApi(mainView.getTabBarParams(), new UserTabBarNetListener() {
            @Override
            public void getUserTabBarSuccess(List<TabBarBean> tabBarBeans) {
                mainView.getTabBarSuccess(tabBarBeans);
            }
            @Override
            public void getUserTabBarFail() {
                mainView.getTabBarFail();
            }
        });
    }

    /**
     * The view is called only on a status 200 reply with data. It has no failure callback, so on
     * any other outcome it hears nothing.
     */
    public void getMjState() {
        mainNet.getMjState(mainView.getMjStateParams(), new MjStateListenter(){
            @Override
            public void getMjStateSuccess(MjStateBean mjstatebean) {
                mainView.getMjStateSuccess(mjstatebean);
            }
        });
    }
}
