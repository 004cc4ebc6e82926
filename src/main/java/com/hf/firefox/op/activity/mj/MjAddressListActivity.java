/*
 * Shows the user's saved shipping addresses in a pull-to-refresh list and lets the user add, edit,
 * delete, set a default, or (when opened for selection) return one address to the caller. The
 * activity is the view for MjAddressPresenter. It builds request parameters in getListHttpParams,
 * getDeleteHttpParams and getEditHttpParams, and takes results in addressListSuccess,
 * emptyListSuccess and deleteAddress. Adding and editing happen in MjAddtoAddressActivity, which
 * is started for a result, and a RESULT_OK return reloads the whole list. addressId is shared
 * state: the delete confirmation sets it just before the delete request, and getDeleteHttpParams
 * reads it.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.mj.MjAddressAdapter;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.presenter.mj.address.MjAddressListView;
import com.hf.firefox.op.presenter.mj.address.MjAddressPresenter;
import com.hf.firefox.op.utils.JsonUtil;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.EmptyMjView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MjAddressListActivity extends BaseActivity implements MjAddressListView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.iv_toolbar_sub)
    ImageView ivToolbarSub;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycle_list_address)
    RecyclerView recycleListAddress;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;


    @BindView(R.id.recy_text)
    TextView recyText;
    /**
     * Auth key read from shared preferences in initView under "mj_auth_key", defaulting to an
     * empty string; it is sent as "access-token" with list and delete requests.
     */
    private String access_token;

    private MjAddressAdapter mjAddressAdapter;
    /**
     * True only when the caller passed the boolean extra "isSelecct"; it makes a row tap return
     * that address instead of doing nothing.
     */
    private boolean isSelecct;
    /**
     * Id of the address being deleted; the dialog's confirm handler sets it so that
     * getDeleteHttpParams can put it in the request.
     */
    private String addressId;
    private MjAddressPresenter mjAddressPresenter;

    /**
     * Request codes for starting MjAddtoAddressActivity; onActivityResult handles both the same
     * way.
     */
    public static final int ADD_ADDRESS_SUCCESS = 0x123;
    public static final int UPDATE_ADDRESS_SUCCESS = 0x124;


    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_address_list;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        isSelecct = getIntent().getBooleanExtra("isSelecct", false);
        access_token = (String) SPUtils.getParam(this,"mj_auth_key","");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("收货地址");
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarSubtitle.setText("添加地址");
        toolbarSubtitle.setTextColor(getResources().getColor(R.color.mj_mine_bg));
        toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Started without an "item" extra, so the form opens in new-address mode.
              startActivityForResult(new Intent(MjAddressListActivity.this,MjAddtoAddressActivity.class),ADD_ADDRESS_SUCCESS);
            }
        });



        mjAddressAdapter = new MjAddressAdapter(R.layout.item_mj_address,new ArrayList<>());
        recycleListAddress.setLayoutManager(new LinearLayoutManager(this));
        recycleListAddress.setAdapter(mjAddressAdapter);
        // Only pull-down refresh is enabled, which matches getListHttpParams always asking for
        // page "1".
        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                checkEmpty();
                // The spinner stops when a result arrives, because both addressListSuccess and
                // emptyListSuccess call finishRefresh.
                mjAddressPresenter.getAddressList();
            }
        });

        mjAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // In browse mode taps are ignored. In select mode the tapped bean is returned with
              // RESULT_OK and the activity closes.
              if(isSelecct){
                  Intent intent = new Intent();
                  // The caller reads the bean back under "address".
                  intent.putExtra("address", mjAddressAdapter.getData().get(position));
                  setResult(RESULT_OK,intent);
                  finish();
              }

            }
        });

        mjAddressAdapter.setOnItemListenter(new MjAddressAdapter.OnItemListener() {
            @Override
            public void onEditDefault(MjAddressListBean item, int position) {
                // The default flag is changed locally before the server call so the list updates
                // at once. For example, with three rows and position 2 tapped, rows 0 and 1 get
                // "0" and row 2 gets "1". The size check skips everything when the list is empty.
                if (mjAddressAdapter.getData().size() > 0) {
                    for (int i = 0; i < mjAddressAdapter.getData().size(); i++) {
                        mjAddressAdapter.getItem(i).setDefaults("0");
                    }
                    mjAddressAdapter.getItem(position).setDefaults("1");
                    mjAddressAdapter.notifyDataSetChanged();
                    mjAddressPresenter.setDefaultAddress(item,position);
                }
            }

            @Override
            public void onDelete(MjAddressListBean item, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MjAddressListActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除该地址?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getDeleteHttpParams reads this field, so it must hold the chosen id
                        // before the delete request starts.
                        addressId = item.getId();
                        mjAddressPresenter.deleteAddress(item.getId(),position);
                    }
                });
                // Cancel only closes the dialog; nothing is removed.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }

            @Override
            public void onEditDetails(MjAddressListBean item, int position) {
                Intent intent = new Intent(MjAddressListActivity.this,MjAddtoAddressActivity.class);
                // Passing the bean as "item" switches the form into edit mode with its fields
                // prefilled.
                intent.putExtra("item",item);
               startActivityForResult(intent,UPDATE_ADDRESS_SUCCESS);
            }
        });
        checkEmpty();
    }

    @Override
    protected void initData() {
     // The presenter takes this activity both as context and as the MjAddressListView that
     // receives its callbacks.
     mjAddressPresenter = new MjAddressPresenter(this,this);
     mjAddressPresenter.getAddressList();
    }

    @Override
    public HttpParams getListHttpParams() {
        // The list request sends only the token and a fixed first page.
        Map<String,String> map = new HashMap<>();
        map.put("access-token",access_token);
        map.put("page","1");
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getDeleteHttpParams() {
        Map<String,String> map = new HashMap<>();
        map.put("access-token",access_token);
        map.put("id",addressId);
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void addressListSuccess(List<MjAddressListBean> data) {
        // finishRefresh stops the pull-to-refresh animation, and setNewData replaces the whole
        // list rather than appending to it.
        srlFresh.finishRefresh();
        mjAddressAdapter.setNewData(data);
    }

    @Override
    public void emptyListSuccess() {
        srlFresh.finishRefresh();
        // Sets the placeholder image and text the adapter shows when it has no rows.
        mjAddressAdapter.setEmptyView(new EmptyMjView(MjAddressListActivity.this) {
            @Override
            protected void setData(ImageView mIamge, TextView mtv) {
                mtv.setText(getContext().getResources().getString(R.string.mj_empty_address_no_data));
                mIamge.setImageResource(R.mipmap.mj_address_no_data);
            }
        });
    }

    /**
     * Nothing is done on success, because onEditDefault already applied the new default to the
     * rows.
     */
    @Override
    public void addressEditSuccess(String data, int position) {

    }

    @Override
    public HttpParams getEditHttpParams(MjAddressListBean item) {
        // All fields are copied unchanged from the bean except "defaults", which is always "1"
        // because this request only makes an address the default.
        Map<String,String> map = new HashMap<>();
        map.put("user_name",item.getUser_name());
        map.put("telephone",item.getTelephone());
        map.put("defaults","1");
        map.put("local",item.getLocal());
        map.put("location",item.getLocation());

        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void deleteAddress(String data, int position) {
        // data is the raw JSON response. Its "message" is shown as a toast whatever the code is,
        // and only code 1 removes the row at position. Any parsing exception is logged and leaves
        // the list unchanged.
        try {
            //解析内容
            if (PhoneUtils.checkIsNotNull(data)) {
                int code = JsonUtil.getJsonValuesInt(data,"code");
                showCustomToast(JsonUtil.getJsonValuesString(data,"message"));
                //判断是否出错返回提示信息
                if (code == 1) {
                    mjAddressAdapter.getData().remove(position);
                    mjAddressAdapter.notifyDataSetChanged();
                    // After the last row is removed, the same empty placeholder as
                    // emptyListSuccess is attached.
                    if(mjAddressAdapter.getData().size() == 0){
                        mjAddressAdapter.setEmptyView(new EmptyMjView(MjAddressListActivity.this) {
                            @Override
                            protected void setData(ImageView mIamge, TextView mtv) {
                                mtv.setText(getContext().getResources().getString(R.string.mj_empty_address_no_data));
                                mIamge.setImageResource(R.mipmap.mj_address_no_data);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or back-pressed form leaves the list as it is. Add and edit both reload the
        // full list, because the form returns no data.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case ADD_ADDRESS_SUCCESS:
                case UPDATE_ADDRESS_SUCCESS:
                    mjAddressPresenter.getAddressList();
                    break;
            }
        }
    }


    /**
     * Tapping recy_text triggers a manual reload of the list.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        mjAddressPresenter.getAddressList();

    }
}
