package com.hf.firefox.op.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.hf.firefox.op.R;
import com.hf.firefox.op.utils.PhoneUtils;

/**
 * <p>描述：Activity基类</p>
 * 1.封装Activity共同使用的方法<br>
 * 2.统一管理Activity状态栏ToolBar事件
 * A layout with a toolbar includes layout_toolbar (ids toolbar, toolbar_title, toolbar_subtitle,
 * iv_toolbar_sub); empty_view and srl_fresh are used by checkEmpty() when the layout has them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * getActivityContext() of the subclass, set in onCreate and cleared in onDestroy.
     */
    public Context mContext;
    //绑定ButterKnife
    private Unbinder unbinder;
    public ImmersionBar mImmersionBar;

    public Toolbar mToolbar;
    public TextView mToolbarTitle;
    public TextView mToolbarSubTitle;
    private ImageView ivToolbarSub;
    public View emptyView;
    private View srlFresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewLayout() runs before the layout is set, so a subclass may set its theme there.
        setContentView(getViewLayout());
        mContext = getActivityContext();

        //绑定Butterknife
        unbinder = ButterKnife.bind(this);
        //沉浸状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        //添加toolbar
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarSubTitle = findViewById(R.id.toolbar_subtitle);
        ivToolbarSub = findViewById(R.id.iv_toolbar_sub);
        emptyView = findViewById(R.id.empty_view);
        srlFresh = findViewById(R.id.srl_fresh);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (mToolbarTitle != null) {
                // The activity's label shows in the centred TextView instead of the default title.
                mToolbarTitle.setText(getTitle());//设置Toolbar标题
                getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认左侧tool标题
            }
            //设置显示返回箭头
            if (isShowBacking()) {
                showBack();
            }
        }

        //初始化
        initView();
        initData();
    }

    /**
     * Whether the toolbar set as action bar shows a back arrow: true for an activity with its own
     * toolbar, so the tab fragments of an activity without one get no arrow.
     */
    public boolean isShowBacking() {
        return mToolbar != null;
    }

    /**
     * Shows the back arrow on the current action bar; a tap on it closes the screen.
     */
    public void showBack() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //外部调用
    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public TextView getSubTitle() {
        return mToolbarSubTitle;
    }

    public ImageView getSubImage() {
        return ivToolbarSub;
    }

    /**
     * 获取布局ID
     */
    protected abstract int getViewLayout();

    /**
     * 初始化视图，绑定之后调用
     */
    protected abstract void initView();

    /**
     * 初始化数据，initView之后调用
     */
    protected abstract void initData();

    protected abstract Context getActivityContext();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        mContext = null;
    }

    /**
     * Does nothing after onDestroy or when msg fails checkIsNotNull. The toast is posted to the UI
     * thread, so this can be called from any thread.
     */
    protected void showCustomToast(final String msg) {
        if (mContext != null && PhoneUtils.checkIsNotNull(msg)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View toast_view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.toast_view, null);
                    TextView content = (TextView) toast_view.findViewById(R.id.content);
                    content.setText(msg);
                    Toast toast = new Toast(BaseActivity.this);

                    // Sits 300 px above the bottom edge.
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
     * Shows the empty view and hides the refresh layout when there is no network, and does the
     * reverse otherwise. Either view may be absent from a layout.
     */
    public void checkEmpty() {
        if (!PhoneUtils.isNetworkConnected(this)) { //显示空视图
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (srlFresh != null) {
                srlFresh.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (srlFresh != null) {
                srlFresh.setVisibility(View.VISIBLE);
            }
        }
    }
}
