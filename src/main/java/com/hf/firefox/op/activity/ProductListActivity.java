/*
 * Shows a paged list of products for one category and opens a product's detail screen on tap. The
 * category id and toolbar title arrive as intent extras. The presenter is asked with type 1 for
 * the first load, pull-to-refresh and the recy_text retry, and with type 2 for load-more;
 * productList and noData finish the refresh when their type is 1 and the load-more otherwise. The
 * pages field is the shared cursor: the handlers reset or advance it before each request,
 * getHttpParams sends it, and the callbacks read it to choose between replacing and appending
 * rows.
 */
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
import com.hf.firefox.op.adapter.ProductListAdapter;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.presenter.productlistpre.ProductListPresenter;
import com.hf.firefox.op.presenter.productlistpre.ProductListView;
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
public class ProductListActivity extends BaseActivity implements ProductListView {

    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Page number sent with each request. At 1 the list is rebuilt from scratch; at larger values
     * further pages are appended.
     */
    int pages = 1;
    ProductListAdapter productListAdapter = null;
    private String listId;
    private String nameString;
    private ProductListPresenter productListPresenter;

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initView() {
        listId = getIntent().getStringExtra("list_id");
        nameString = getIntent().getStringExtra("name_string");
        getToolbarTitle().setText(nameString);
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
        checkEmpty();

        productListAdapter = new ProductListAdapter(R.layout.item_product, new ArrayList<>());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(productListAdapter);
        if (productListAdapter != null) {
            //      条目点击事件
            productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivityContext(), ProductActivity.class);
                    // Passes the tapped row's uuid to ProductActivity as the uuid extra.
                    intent.putExtra("uuid", productListAdapter.getItem(position).getUuid());
                    startActivity(intent);
                }
            });
        }
        //        刷新
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Resets the cursor before the request, so the page parameter reads 1 and
                // productList replaces the rows instead of appending them.
                pages = 1;
                productListPresenter.getProductList(1);
            }
        });
//        加载更多
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Advances the cursor before requesting. For example, after the first page, pages
                // goes from 1 to 2, the parameters carry page=2, and productList appends because
                // pages is no longer 1.
                pages++;
                productListPresenter.getProductList(2);
            }
        });

    }

    @Override
    protected void initData() {
        if (productListPresenter == null) {
            productListPresenter = new ProductListPresenter(this, this);
        }
        productListPresenter.getProductList(1);
    }

    @Override
    public HttpParams getHttpParams() {
        // Reads listId and pages when called, so the page sent is whatever the last handler set.
        // PhoneUtils.getHttpParams turns the map into request parameters.
        Map<String, String> map = new HashMap<>();
        map.put("cate_uuid", listId);
        map.put("page", pages + "");
        return PhoneUtils.getHttpParams(map);
    }

    //    数据加载成功，成功执行刷新
    @Override
    public void productList(List<ProductListBean> productListBeanList, int type) {
        // Turns load-more back on each time data arrives, undoing a no-more-data state set by
        // noData.
        srlFooter.setNoMoreData(false);
        // On page 1 the list is replaced, so a refresh drops stale rows; later pages are added
        // after the rows already shown.
        if (pages == 1) {
            if (productListAdapter != null) {
                productListAdapter.setNewData(productListBeanList);
            }
        } else {
            productListAdapter.addData(productListBeanList);
            productListAdapter.notifyDataSetChanged();
        }
        // Type chooses which indicator to stop: 1 ends the pull-to-refresh, and any other value
        // ends the load-more footer.
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
        MyLog.e("renzhi", productListBeanList.size() + "个");
        // Only a type 1 answer for page 1 jumps back to the top; appended pages keep the current
        // scroll position.
        if (pages == 1 && type == 1) {
            recycleView.scrollToPosition(0);
        }

    }

    //    无数据
    @Override
    public void noData(int type) {
        // An empty type 1 answer for page 1 clears the rows and shows the empty-state layout. Any
        // other empty answer, such as page 3 coming back empty, marks the footer as having no more
        // data and stops load-more.
        if (pages == 1 && type == 1) {
            srlFresh.finishRefresh();
            if (productListAdapter != null) {
                productListAdapter.setNewData(null);
                productListAdapter.notifyDataSetChanged();
                productListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
            }
        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }

    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        // Tapping recy_text restarts from page 1, the same as pull-to-refresh.
        checkEmpty();
        pages = 1;
        productListPresenter.getProductList(1);
    }
}
