/*
 * Lists the user's collected products in a paged, pull-to-refresh list where swiping a row offers
 * a delete button. initView builds the swipe menu, adapter and listeners, creates a
 * CollectPresenter and asks for the first page. The shared page field must be set before each
 * getMyProduct call, because getMyProductParams builds the request from it. getProductSuccess and
 * noData treat a type of 1 as a refresh and any other value as a load-more. A delete stores the
 * row position, calls getSingleProduct, whose parameters read that position, and ends in
 * setProductCollectionSuccess.
 */
package com.hf.firefox.op.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.adapter.CollectProductAdapter;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.presenter.collectpre.CollectPresenter;
import com.hf.firefox.op.presenter.collectpre.CollectProductView;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectProductFragment extends BaseFragment implements CollectProductView {
    @BindView(R.id.product_list)
    SwipeMenuRecyclerView productList;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.recy_text)
    TextView recy_text;



    /**
     * Page number sent with each list request. Refresh, retry and first load reset it to 1, and
     * load-more increments it before requesting, so after one load-more it sends "2".
     */
    int page =1;
    private CollectProductAdapter collectProductAdapter;
    private CollectPresenter collectPresenter;
    /**
     * The adapter position of the swiped row, read by getSingleProductParams() while the request is
     * built. The answer removes the row's item, which the presenter hands back.
     */
    private int position;

    /**
     * Gives every data row one right-hand delete button, 188 px wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Empty-view rows get no swipe menu.
            if (viewType == BaseQuickAdapter.EMPTY_VIEW) {
                return;
            }
            SwipeMenuItem shopItem =
                    new SwipeMenuItem(getContext()).setWidth(188)
                            .setImage(R.mipmap.item_delete)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(shopItem);
        }
};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_product;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reconfigures the status bar BaseFragment created, using dark status-bar text and a white
        // navigation bar, then applies the change.
        mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.white).init();

        // Runs before the list is set up; it only toggles the empty view and the srl_fresh layout
        // found by BaseFragment.
        checkEmpty();
        productList.setSwipeMenuCreator(swipeMenuCreator);
        productList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Stored before the request so getSingleProductParams can read which row is being
                // removed.
                position = menuBridge.getAdapterPosition();
                MyLog.e("toanmss",""+  menuBridge.getAdapterPosition() + "个");
                // collectPresenter is assigned later in initView, which completes before any user
                // swipe can arrive.
                collectPresenter.getSingleProduct(collectProductAdapter.getItem(position));
            }
        });
        productList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // When the data is empty, the list shows only the adapter's empty view, so taps
                // are ignored.
                if (collectProductAdapter!= null && collectProductAdapter.getData().size()>0) {
                    Intent intent = new Intent(getActivity(), ProductActivity.class);
                    intent.putExtra("uuid", collectProductAdapter.getItem(position).getUuid());
                    startActivity(intent);
                }


            }
        });
        // Starts with an empty list; the first getProductSuccess or noData fills it or shows the
        // empty view.
        collectProductAdapter = new CollectProductAdapter(R.layout.item_collect_product,new ArrayList<ProductListBean>());
        productList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        productList.setAdapter(collectProductAdapter);

        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                page = 1;
                // The argument 1 marks a refresh, so the callbacks call finishRefresh and replace
                // the list.
                collectPresenter.getMyProduct(1);
            }
        });
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Incremented before the call so getMyProductParams sends the next page; the
                // argument 2 marks a load-more.
                page += 1;
                collectPresenter.getMyProduct(2);
            }
        });

        page = 1 ;
        if (collectPresenter == null) {
            collectPresenter = new CollectPresenter(this, mActivity);
        }
        // First load of page 1 as a refresh.
        collectPresenter.getMyProduct(1);
    }

    /**
     * Tapping recy_text retries from page 1 after the network check.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        collectPresenter.getMyProduct(1);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public HttpParams getMyProductParams() {
        Map<String,String> data = new HashMap<>();
        data.put("page",""+page);
        // The page number is sent as a decimal string under the key "page".
        return PhoneUtils.getHttpParams(data);
    }

    @Override
    public void getProductSuccess(List<ProductListBean> data, int type) {
        // New data arrived, so any earlier no-more-data state on the footer is cleared.
        srlFooter.setNoMoreData(false);
        if (page == 1) {//第一次加载数据：一定要调用setNewData()
            if (collectProductAdapter!= null) {
                collectProductAdapter.setNewData(data);
            }
        } else {//不是第一次加载数据：一定要先拿到mAdapter然后调用adapter.addData()
            // Appends the next page below the rows already shown.
            collectProductAdapter.addData(data);
            collectProductAdapter.notifyDataSetChanged();

        }
        // Drops row views still animating out, so leftovers from a replaced list do not linger
        // over the new rows.
        productList.clearDisappearingChildren();

        // Stops whichever indicator started the request: type 1 for pull-to-refresh, otherwise the
        // load-more footer.
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
        MyLog.e("renzhi",""+data.size()+"个");
        // Only a refresh of page 1 scrolls back to the top; appended pages keep the scroll
        // position.
        if (page == 1 && type == 1) {
            productList.scrollToPosition(0);
        }

    }

    @Override
    public HttpParams getSingleProductParams() {
        Map<String,String> data = new HashMap<>();
        // Uses the position stored by the swipe-menu click, so the item must still sit there when
        // the request is built.
        data.put("product_uuid",collectProductAdapter.getItem(position).getUuid());
        return PhoneUtils.getHttpParams(data);
    }

    @Override
    public void setProductCollectionSuccess(ProductListBean item) {
        // Runs after the server confirms removal of the item. The empty view appears once the last
        // row is gone, and the open swipe menu is closed.
        collectProductAdapter.getData().remove(item);
        if (collectProductAdapter!= null) {
            // Once the last row is removed, the empty layout takes its place.
            if (collectProductAdapter.getData().size() == 0) {
                collectProductAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_empty, null));

            }
            collectProductAdapter.notifyDataSetChanged();
        }
        // Closes the swipe menu left open on the removed row.
        productList.smoothCloseMenu();
    }
    @Override
    public void noData(int loadType) {
        // An empty first page on refresh clears the list and shows the empty layout. Any other
        // empty answer, such as load-more on page 2, marks the footer as having no more data.
        if (page == 1 && loadType == 1) {
            srlFresh.finishRefresh();
            if (collectProductAdapter!= null) {
                collectProductAdapter.setNewData(null);
                collectProductAdapter.notifyDataSetChanged();
                collectProductAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_empty, null));
            }

        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }
}
