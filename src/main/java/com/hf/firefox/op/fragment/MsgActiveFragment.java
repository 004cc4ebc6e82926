package com.hf.firefox.op.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.MsgDetailActivity;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.activity.WebViewActivity;
import com.hf.firefox.op.adapter.MsgActiveAdapter;
import com.hf.firefox.op.db.MsgTable;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Lists activity messages (message_type "0") for the stored uuid from the local LitePal database,
 * newest first. Swiping deletes a row; tapping marks it read and opens it.
 */
public class MsgActiveFragment extends BaseFragment {


    private int itemPosition;
    @BindView(R.id.list_mgs)
    SwipeMenuRecyclerView listMgs;
    @BindView(R.id.recy_text)
    TextView recy_text;
    private MsgActiveAdapter msgActiveAdapter;
    private String record_uuid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_active;
    }

    @Override
    protected void initView() {
        super.initView();

        List<MsgTable> activityList = getActivityList();
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        checkEmpty();
        // Posts the stored activity count as an Integer on EventBus; a stored value of 0 or less
        // is posted as 0.
        int count = (int) SPUtils.getParam(mActivity,"Activity_count",0);
        if (count > 0){
            EventBus.getDefault().post(count);
        }else {
            EventBus.getDefault().post(0);
        }
        listMgs.setSwipeMenuCreator(swipeMenuCreator);
        // Order matters: reload the row by id, lower the counters if it was unread, delete it from
        // the database, then remove it from the adapter.
        listMgs.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                //获取当前对象
                // 获取被点击的菜单对应的Adapter中列表项在数据列表中的索引。
                int adapterPosition = menuBridge.getAdapterPosition();
                //先把数据库删除 在更新
                MsgTable msgTable = msgActiveAdapter.getItem(adapterPosition);

                MsgTable msg = LitePal.find(MsgTable.class, msgTable.getId());

                if ("0".equals(msg.getRead_type())) {
                    subMsg();
                }

                msg.delete();

                msgActiveAdapter.remove(adapterPosition);
                listMgs.smoothCloseMenu();
            }
        });

        listMgs.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the list is empty.
                if (msgActiveAdapter != null && msgActiveAdapter.getData().size() > 0) {
                    if ("0".equals(msgActiveAdapter.getItem(position).getRead_type())) {

                        MsgTable msg = LitePal.find(MsgTable.class, msgActiveAdapter.getItem(position).getId());
                        // Both the database row and the in-memory item are set to read, so the row
                        // redraws without a new query.
                        msg.setRead_type("1");
                        msg.save();

                        msgActiveAdapter.getItem(position).setRead_type("1");
                        msgActiveAdapter.notifyDataSetChanged();
                        subMsg();
                    }
                    // Type "1" opens details with content as uuid, "2" opens a product, and any
                    // other type loads content as a URL titled by the message title.
                    if (msgActiveAdapter.getItem(position).getType().equals("1")) {
                        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                        intent.putExtra("uuid", msgActiveAdapter.getItem(position).getContent());
                        intent.putExtra("add_times", msgActiveAdapter.getItem(position).getTime());
                        startActivity(intent);
                    } else if (msgActiveAdapter.getItem(position).getType().equals("2")) {
                        Intent intent = new Intent(getActivity(), ProductActivity.class);
                        intent.putExtra("uuid", msgActiveAdapter.getItem(position).getContent());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("name", msgActiveAdapter.getItem(position).getTitle());
                        intent.putExtra("urls", msgActiveAdapter.getItem(position).getContent());
                        startActivity(intent);
                    }
                }
            }
        });

        // The listeners above use msgActiveAdapter only when clicked, after it has been created
        // here. The adapter gets its own copy of the list.
        msgActiveAdapter = new MsgActiveAdapter(R.layout.item_msg_active, new ArrayList<>(activityList));
        listMgs.setLayoutManager(new LinearLayoutManager(getActivity()));
        listMgs.setAdapter(msgActiveAdapter);

        msgActiveAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_empty, null));
    }

    /**
     * Lowers both "Activity_count" and "counts" by one without going below 0 (e.g. 3 becomes 2, 0
     * stays 0). It then posts MsgEvent so MineFragment refreshes its badge.
     */
    public void subMsg() {

        int total = (int) SPUtils.getParam(mActivity, "Activity_count", 0);
        if (total > 0){
            total --;
            SPUtils.setParam(mActivity,"Activity_count",total);
        }else {
            SPUtils.setParam(mActivity,"Activity_count",0);
        }

        int allMsg = (int) SPUtils.getParam(mActivity, "counts", 0);
        if (allMsg > 0){
            allMsg --;
            SPUtils.setParam(mActivity,"counts",allMsg);
        }else {
            SPUtils.setParam(mActivity,"counts",0);
        }

        EventBus.getDefault().post(new MsgEvent("sub"));
    }

    @Override
    protected void initData() {
        super.initData();
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // Empty-view rows get no swipe menu.
            if (viewType == BaseQuickAdapter.EMPTY_VIEW) {
                return;
            }

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setWidth(188)
                    .setImage(R.mipmap.item_delete)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Needs initView to have run first, since the adapter is created there.
     */
    public void updateData() {
        msgActiveAdapter.setNewData(getActivityList());
    }

    private int pager = 1;

    public List<MsgTable> getActivityList() {
        List<MsgTable> msgRecords;
        Object uuid = SPUtils.getParam(getActivity(), "uuid", "");
        // Matches rows by the stored uuid and message_type "0"; id descending puts newest rows
        // first.
        msgRecords = LitePal
                .where("uuid = ? and message_type = ?", uuid.toString(), "0")
                .order("id desc")
                .find(MsgTable.class);
        return msgRecords;
    }


}
