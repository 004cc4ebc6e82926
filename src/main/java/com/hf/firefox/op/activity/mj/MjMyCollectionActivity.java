/*
 * Shows the user's collected goods in a swipeable list. Tapping a row opens the goods detail
 * screen, and swiping shows a delete button. MjCollectionPresenter loads the list with parameters
 * built here and reports back through collectionListSuccess or emptyListSuccess. A delete first
 * records the swiped row in deletePosition and then calls the presenter's AddGooodsCollects. The
 * goods id sent with that request comes from getGoodsCollectionHttpParams, and on success
 * collectionGoodsSuccess removes the row and reloads the list. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and a RefreshCollectionEvent posted elsewhere
 * triggers a reload.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.mj.MjCollectionAdapter;
import com.hf.firefox.op.bean.mj.MjCollectionBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.eventbus.RefreshCollectionEvent;
import com.hf.firefox.op.presenter.mj.collection.MjCollectionListView;
import com.hf.firefox.op.presenter.mj.collection.MjCollectionPresenter;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.EmptyMjView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MjMyCollectionActivity extends BaseActivity implements MjCollectionListView {
    @BindView(R.id.recycle_list_collection)
    SwipeMenuRecyclerView recycleListCollection;
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    MjCollectionPresenter mjCollectionPresenter;

    MjCollectionAdapter mjCollectionAdapter;

    /**
     * Adapter position of the row whose delete item was tapped. Both getGoodsCollectionHttpParams
     * and collectionGoodsSuccess read it, so it has to name the same row from the request until
     * the reply.
     */
    private int deletePosition;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_my_collection;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("我的收藏");
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)   //这里是设置底部部导航栏的颜色,
                .init();
        recycleListCollection.setSwipeMenuCreator(swipeMenuCreator);
        recycleListCollection.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The position is stored before the presenter call because building the request
                // parameters reads it.
                deletePosition = menuBridge.getAdapterPosition();
                mjCollectionPresenter.AddGooodsCollects();
            }
        });

        recycleListCollection.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Guards the empty state. With no data, get(position) on the empty list would
                // throw.
                if (mjCollectionAdapter != null && mjCollectionAdapter.getData().size() > 0) {
                    MjCollectionBean bean = mjCollectionAdapter.getData().get(position);
                    // The id is turned into a string with + "" because the detail screen reads
                    // "goodsId" as a string extra.
                    startActivity(new Intent(MjMyCollectionActivity.this, MjCommodityDetailsActivity.class).putExtra("goodsId", bean.getId() + ""));
                }
            }
        });

        // The adapter starts with an empty list. Rows arrive later through setNewData in the
        // presenter callbacks.
        mjCollectionAdapter = new MjCollectionAdapter(R.layout.item_mj_thematic_active, new ArrayList<MjCollectionBean>());
        recycleListCollection.setLayoutManager(new LinearLayoutManager(this));
        recycleListCollection.setAdapter(mjCollectionAdapter);

        // Load-more is turned off because getListHttpParams always asks for page "1", so only the
        // first page is ever fetched.
        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                mjCollectionPresenter.getCollectionList();
            }
        });
        checkEmpty();
    }

    @Override
    protected void initData() {
        mjCollectionPresenter = new MjCollectionPresenter(this, this);
        mjCollectionPresenter.getCollectionList();
    }

    @Override
    public HttpParams getListHttpParams() {
        // The token is read from stored preferences under "mj_auth_key" and falls back to "" when
        // nothing is stored.
        Map<String, String> map = new HashMap<>();
        map.put("access-token", (String) SPUtils.getParam(this, "mj_auth_key", ""));
        map.put("page", "1");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getGoodsCollectionHttpParams() {
        Map<String, String> map = new HashMap<>();
        // Looks up the row at deletePosition in the adapter's current data and sends its id as
        // goods_id.
        map.put("goods_id", mjCollectionAdapter.getData().get(deletePosition).getId() + "");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void collectionGoodsSuccess(MjGoodsListBean listbean) {
        // The row is removed locally first so the list updates at once. The full reload then
        // replaces the data with the server's list, and the open swipe menu is closed.
        mjCollectionAdapter.remove(deletePosition);
        checkEmpty();
        mjCollectionPresenter.getCollectionList();
        recycleListCollection.smoothCloseMenu();
    }

    @Override
    public void collectionListSuccess(List<MjCollectionBean> data) {
        // finishRefresh is called in both the data and the empty callback, so the pull-to-refresh
        // indicator always stops.
        srlFresh.finishRefresh();
        mjCollectionAdapter.setNewData(data);
    }

    @Override
    public void emptyListSuccess() {
        srlFresh.finishRefresh();
        // Clearing the data with null lets the adapter show the empty view. The anonymous
        // EmptyMjView fills in the collection-specific icon and text.
        mjCollectionAdapter.setNewData(null);
        mjCollectionAdapter.setEmptyView(new EmptyMjView(this) {
            @Override
            protected void setData(ImageView ic_empty_view, TextView tv_empty_view) {
                ic_empty_view.setImageResource(R.mipmap.mj_collection_no_data);
                tv_empty_view.setText(R.string.mj_empty_collection_no_data);
            }
        });
    }


    /**
     * Created as a field initializer, so it already exists when initView hands it to the list.
     * Each data row gets one right-side delete item, 188 wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // no delete menu for the empty view item
            if (viewType == BaseQuickAdapter.EMPTY_VIEW) return;
            rightMenu.addMenuItem(new SwipeMenuItem(MjMyCollectionActivity.this)
                    .setWidth(188).setImage(R.mipmap.item_delete)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    /**
     * Bound to recy_text. It re-runs the empty check and reloads the list, acting as a retry.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        mjCollectionPresenter.getCollectionList();
    }


    /**
     * MAIN thread mode makes the reload start on the UI thread. The null check covers an event
     * that arrives before initData has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshApi(RefreshCollectionEvent event) {
        if (mjCollectionPresenter != null)
            mjCollectionPresenter.getCollectionList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. Without it EventBus would keep delivering events
        // to, and holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
