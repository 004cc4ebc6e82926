/*
 * Fragment that lists system messages in pages. The presenter asks back for request params through
 * getSystemParams and getReadSystemParams, so page and readUuid must be set before each
 * systemMessage or readSystemMsg call. Results return through systemMsgSuccess and noData. There,
 * page decides whether the list is replaced or appended, and type decides which spinner stops: 1
 * stops the refresh and any other value the load-more.
 */
package com.hf.firefox.op.fragment;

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
import com.hf.firefox.op.activity.MsgDetailActivity;
import com.hf.firefox.op.adapter.MsgSystemAdapter;
import com.hf.firefox.op.bean.MsgDataBean;
import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.presenter.messagepre.MsgPresenter;
import com.hf.firefox.op.presenter.messagepre.MsgSystemView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * System messages from the server (systemMessage), paged with pull-to-refresh and load-more. A tap
 * on an unread message marks it read on the server and lowers the unread counts; every tap opens
 * the message in MsgDetailActivity.
 */
public class MsgSystemFragment extends BaseFragment implements MsgSystemView {

    @BindView(R.id.list_msg_system)
    RecyclerView listMsgSystem;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.recy_text)
    TextView recyText;

    /**
     * 1 for the first page or a refresh, whose reply replaces the list; load-more appends.
     */
    private int page = 1;
    /**
     * The message whose read mark is being sent.
     */
    private String readUuid;
    private MsgSystemAdapter msgSystemAdapter;
    private MsgPresenter msgPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_system;
    }

    @Override
    protected void initView() {
        super.initView();
        checkEmpty();
        // Starts empty; the first successful reply while page is 1 fills it through setNewData.
        msgSystemAdapter = new MsgSystemAdapter(R.layout.item_msg_active, new ArrayList<MsgDataBean.DataBean>());
        listMsgSystem.setLayoutManager(new LinearLayoutManager(getActivity()));
        listMsgSystem.setAdapter(msgSystemAdapter);
        msgSystemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgDataBean.DataBean item = msgSystemAdapter.getItem(position);
                // An unread item is marked read locally first, so the list redraws at once.
                // readUuid has to be set before readSystemMsg because getReadSystemParams builds
                // that request from it.
                if (item.getIs_read() != 1) {
                    item.setIs_read(1);
                    msgSystemAdapter.notifyDataSetChanged();
                    readUuid = item.getUuid();
                    msgPresenter.readSystemMsg();
                }
                // Opened whether or not the item was unread; the detail screen gets the uuid and
                // the add time under the key add_times.
                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                intent.putExtra("uuid", item.getUuid());
                intent.putExtra("add_times", item.getAdd_time());
                startActivity(intent);
            }
        });
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Reset before the call because getSystemParams reads page when the request is
                // built, and only page 1 replaces the list.
                page = 1;
                msgPresenter.systemMessage(1);
            }
        });
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Example: after the first page, page becomes 2, the request asks for page 2 and
                // the reply is appended; the 2 passed here stops the load-more spinner.
                page++;
                msgPresenter.systemMessage(2);
            }
        });
        msgPresenter = new MsgPresenter(this, mActivity);
        // Initial load as type 1: page is already 1, so the reply replaces the empty list.
        msgPresenter.systemMessage(1);
    }

    /**
     * Reloads the first page; MsgActivity calls it when messages change. Nothing to do before the
     * page has been created.
     */
    public void updateData() {
        if (msgPresenter != null) {
            page = 1;
            msgPresenter.systemMessage(1);
        }
    }

    /**
     * Retry tap does the same reset-and-reload as a pull-to-refresh.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        msgPresenter.systemMessage(1);
    }

    /**
     * The only list param is the current page, wrapped by PhoneUtils.getHttpParams like the read
     * request.
     */
    @Override
    public HttpParams getSystemParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void systemMsgSuccess(MsgDataBean msgDataBean, int type) {
        // Cleared on every success, so an end-of-list set earlier by noData does not block
        // load-more after a refresh.
        srlFooter.setNoMoreData(false);
        // page, not type, picks replace or append: page 1 replaces the whole list, while page 3,
        // for example, adds its items after the existing ones.
        if (page == 1) {
            msgSystemAdapter.setNewData(msgDataBean.getData());
        } else {
            msgSystemAdapter.addData(msgDataBean.getData());
            msgSystemAdapter.notifyDataSetChanged();
        }
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
    }

    @Override
    public void noData(int type) {
        // An empty first page shows the empty view; an empty later page ends the paging.
        if (page == 1 && type == 1) {
            srlFresh.finishRefresh();
            // Emptying the list first lets the empty view set next show up.
            msgSystemAdapter.setNewData(null);
            msgSystemAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_empty, null));
        } else {
            // The footer then shows that there is no more data, and further load-more is held
            // until a later success clears it.
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }

    /**
     * Uses the uuid saved by the last tap on an unread item; it is not cleared after the request.
     */
    @Override
    public HttpParams getReadSystemParams() {
        Map<String, String> map = new HashMap<>();
        map.put("uuid", readUuid);
        return PhoneUtils.getHttpParams(map);
    }

    /**
     * Lowers "Message_count" and "counts" by one, not below 0, and posts MsgEvent("sub") so the
     * tab titles and badges follow.
     */
    @Override
    public void readSystemMsgSuccess() {
        // The casts need the counts stored as Integer, or they throw. Example: Message_count 3
        // becomes 2, while counts 0 stays 0.
        int message = (int) SPUtils.getParam(mActivity, "Message_count", 0);
        SPUtils.setParam(mActivity, "Message_count", message > 0 ? message - 1 : 0);
        int allMsg = (int) SPUtils.getParam(mActivity, "counts", 0);
        SPUtils.setParam(mActivity, "counts", allMsg > 0 ? allMsg - 1 : 0);
        EventBus.getDefault().post(new MsgEvent("sub"));
    }
}
