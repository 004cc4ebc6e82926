package com.hf.firefox.op.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.OldLookAdapter;
import com.hf.firefox.op.bean.ProductLogBean;
import com.hf.firefox.op.presenter.productlistpre.ProductListPresenter;
import com.hf.firefox.op.presenter.productlistpre.ProductOldLookView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EnableDragToClose()
public class OldLookActivity extends BaseActivity implements ProductOldLookView {

    @BindView(R.id.list_mgs_s)
    RecyclerView listMgsS;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;


    private ProductListPresenter productListPresenter;
    private OldLookAdapter oldLookAdapter;

    int page = 1;

    @BindView(R.id.recy_text)
    TextView recy_text;

    @Override
    protected void initView() {

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));

        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("我的浏览");
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();


        checkEmpty();


        oldLookAdapter = new OldLookAdapter(R.layout.item_shuz, new ArrayList<>());
        listMgsS.setLayoutManager(new LinearLayoutManager(OldLookActivity.this));
        listMgsS.setAdapter(oldLookAdapter);
        if (oldLookAdapter != null) {
            oldLookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivityContext(), ProductActivity.class);
                    intent.putExtra("uuid", oldLookAdapter.getItem(position).getUuid());
                    startActivity(intent);
                }
            });
        }

        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                page = 1;
                productListPresenter.getProductLog(1);
            }
        });

        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                page = page + 1;
                productListPresenter.getProductLog(2);
            }
        });

    }

    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        productListPresenter.getProductLog(1);
    }

    @Override
    protected void initData() {

        if (null == productListPresenter) {
            productListPresenter = new ProductListPresenter(this, this);
        }
        productListPresenter.getProductLog(1);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_old_look;
    }

    @Override
    public HttpParams getHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void getProductLogSuccess(List<ProductLogBean> productLogBeans,int type) {
        srlFooter.setNoMoreData(false);

        if (page == 1) {
            if (null != oldLookAdapter) {
                oldLookAdapter.setNewData(productLogBeans);
            }
        } else {
            oldLookAdapter.addData(productLogBeans);
            oldLookAdapter.notifyDataSetChanged();
        }
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }

        MyLog.e("renzhi",productLogBeans.size()+"个");
        if (page == 1 && type ==1){
            listMgsS.scrollToPosition(0);
        }

    }

    @Override
    public void noData(int type) {
        if (page == 1 && type == 1) {
            srlFresh.finishRefresh();

            if (null != oldLookAdapter) {
                oldLookAdapter.setNewData(null);
                oldLookAdapter.notifyDataSetChanged();
                oldLookAdapter.setEmptyView(LayoutInflater.from(OldLookActivity.this).inflate(R.layout.view_empty, null));

            }
        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }
}
