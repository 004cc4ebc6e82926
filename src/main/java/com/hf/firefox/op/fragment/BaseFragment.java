/*
 * Abstract fragment base that inflates a subclass layout once, caches it, and wires shared UI into
 * the host activity. onAttach stores the activity. The first onCreateView call inflates
 * getLayoutId(), binds ButterKnife fields, starts an immersive status bar and hooks any toolbar
 * into the host BaseActivity, then runs the initView and onUserVisible hooks. onActivityCreated
 * runs initData at most once, and only while the fragment is visible. onDestroy releases the
 * bindings and the status bar, while checkEmpty swaps an optional empty view and refresh layout by
 * network state.
 */
package com.hf.firefox.op.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * <p>描述：Fragment基类</p>
 * 1.封装Fragment共同使用的方法<br>
 * 2.统一管理Fragment状态栏ToolBar事件
 */
public abstract class BaseFragment extends Fragment{
    /**
     * Set in onAttach from the context, which must be an Activity. onCreateView further casts it
     * to BaseActivity whenever the layout has a toolbar or title view.
     */
    public Activity mActivity;
    /**
     * Becomes true on the first initData call, so later onActivityCreated calls skip data loading
     * for this instance.
     */
    public boolean mIsMulti = false;//表示 一个Fragment 被加入到多个容器中

    //绑定ButterKnife
    private Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    /**
     * Kept across view re-creation, so the inflate-and-bind block below runs once per fragment
     * instance and later calls return the same view.
     */
    private View mRootView;

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarSubTitle;
    /**
     * These three views are looked up by id and stay null when the subclass layout lacks them; the
     * getters and checkEmpty tolerate that.
     */
    private ImageView ivToolbarSub;
    private LinearLayout emptyView;
    private SmartRefreshLayout srlFresh;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获得上下文
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view; a fragment re-shown after its view was torn down
        // reuses the cached tree and keeps its state.
        if (mRootView == null) {//是否之前绑定过
            mRootView = inflater.inflate(getLayoutId(), container, false);

            //绑定Butterknife
            unbinder = ButterKnife.bind(this, mRootView);
            //沉浸状态栏
            mImmersionBar = ImmersionBar.with(this);
            // Subclasses may reconfigure this same instance in initView and call init() again.
            mImmersionBar.init();

            //添加toolbar
            mToolbar = mRootView.findViewById(R.id.toolbar);
            mToolbarTitle = mRootView.findViewById(R.id.toolbar_title);
            mToolbarSubTitle = mRootView.findViewById(R.id.toolbar_subtitle);
            ivToolbarSub=mRootView.findViewById(R.id.iv_toolbar_sub);
            emptyView = mRootView.findViewById(R.id.empty_view);
            // srl_fresh is the same id subclasses bind with @BindView, so checkEmpty toggles the
            // subclass's refresh layout.
            srlFresh = mRootView.findViewById(R.id.srl_fresh);
            // The toolbar must become the support action bar before the title and back-arrow calls
            // below, because they go through getSupportActionBar().
            if (mToolbar != null) {
                ((BaseActivity)mActivity).setSupportActionBar(mToolbar);
            }

            if (mToolbarTitle != null){
                // Copies the activity title into the custom TextView and hides the action bar's
                // own title, so the title appears only once.
                mToolbarTitle.setText(mActivity.getTitle());//设置Toolbar标题
                ((BaseActivity)mActivity).getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认左侧tool标题
                //自定义TV显示标题
            }

            //设置显示返回箭头
            if (mToolbar != null) {
                // The host activity decides whether a back arrow is shown.
                if (((BaseActivity)mActivity).isShowBacking()) {
                    ((BaseActivity)mActivity).showBack();//初始化函数中显示返回箭头
                }
            }

            //初始化
            initView();
            // Both hooks run here, after the views and bindings exist, so subclasses can use their
            // @BindView fields in them.
            onUserVisible();
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //当前Fragment被多个容器使用时，不需要重新加载数据
        if (getUserVisibleHint() && mRootView != null && !mIsMulti) {
            mIsMulti = true;
            initData();
        }
    }

    //外部调用
    public TextView getToolbarTitle(){
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    public ImageView getSubImage() {
        return ivToolbarSub;
    }

    /**
     * 创建视图时调用，供子类重写
     */
    protected void initView() {

    }
    
    /**
     * Activity创建后首次可见时调用，供子类重写
     */
    protected void initData() {

    }

    /**
     * 当前Fragment显示时调用
     */
    protected void onUserVisible(){

    }

    /**
     * 当前Fragment隐藏时调用
     */
    protected void onUserInVisible(){

    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran; unbinding releases the subclass's bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Shows a custom bottom toast on the UI thread, so it may be called from background callbacks;
     * it does nothing once mActivity is null or msg fails PhoneUtils.checkIsNotNull.
     */
    protected void showCustomToast(final String msg){
       if (mActivity != null && PhoneUtils.checkIsNotNull(msg)) {
           mActivity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   View toast_view = LayoutInflater.from(mActivity).inflate(R.layout.toast_view,null);
                   TextView content = (TextView) toast_view.findViewById(R.id.content);
                   content.setText(msg);
                   Toast toast = new Toast(mActivity);

                   // Places the toast centred horizontally, 300 px up from the bottom edge.
                   toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
                   //toast显示时间
                   toast.setDuration(Toast.LENGTH_SHORT);
                   toast.setView(toast_view);
                   toast.show();
               }
           });

       }

    }


    /**
     * With no network it shows the empty view and hides the refresh layout; with a connection it
     * does the reverse. Each view is skipped if the layout lacks it, and mActivity must already be
     * set by onAttach.
     */
    public void checkEmpty(){
        if (!PhoneUtils.isNetworkConnected(mActivity)) { //显示空视图

            if (emptyView!= null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (srlFresh != null) {
                srlFresh.setVisibility(View.GONE);
            }
        }
        else
                {
            if (emptyView!= null) {
                emptyView.setVisibility(View.GONE);
            }
            if (srlFresh != null) {
                srlFresh.setVisibility(View.VISIBLE);
            }
        }
    }

}
