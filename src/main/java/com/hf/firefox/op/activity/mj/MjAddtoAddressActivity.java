/*
 * Form for creating a new shipping address or editing an existing one, chosen by whether the
 * intent carries an "item" bean. initView fills the fields from that bean and sets up a
 * province/city/district picker, whose selection is written into tvDistrict as one joined string.
 * Save checks each field in turn, then asks MjAddressPresenter to edit the bean's id or to add a
 * new address. getAddHttpParams builds the request fields from the current form. addressAddSuccess
 * returns RESULT_OK, which makes the address list reload.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.presenter.mj.address.MjAddressEditView;
import com.hf.firefox.op.presenter.mj.address.MjAddressPresenter;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.ToastUtils;
import com.hf.firefox.op.views.ToggleButton;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class MjAddtoAddressActivity extends BaseActivity implements MjAddressEditView {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;
    /**
     * Null in add mode. It decides the title, the prefill, and whether save edits or adds.
     */
    private MjAddressListBean item;

    /**
     * init(this) in initView must run before showCityPicker is called.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    private MjAddressPresenter mjAddressPresenter;

    @Override
    protected int getViewLayout() {

        return R.layout.activity_mj_addto_address;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        item = (MjAddressListBean) getIntent().getSerializableExtra("item");

        mCityPickerView.init(this);

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        if (item != null) {
            getToolbarTitle().setText("编辑收货地址");
            etName.setText(item.getUser_name());
            etPhone.setText(item.getTelephone());
            tvDistrict.setText(item.getLocal());
            etDetailsAddress.setText(item.getLocation());
            // The toggle is set 200 ms later through a Handler, so it is applied after initView
            // returns. Only the value "1" opens it.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleButton.setOpen("1".equals(item.getDefaults()));
                }
            }, 200);

        } else {
            getToolbarTitle().setText("新增收货地址");
        }
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        mToolbarSubTitle.setVisibility(View.VISIBLE);
        mToolbarSubTitle.setText("     保存");
        mToolbarSubTitle.setTextColor(getResources().getColor(R.color.text1));

        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The three names are joined with no separator, and the result is sent as "local".
                tvDistrict.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void initData() {
        mjAddressPresenter = new MjAddressPresenter(this, this);
    }


    @OnClick({R.id.toolbar_subtitle,R.id.relat_district,R.id.toggle_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle:
                //保存
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.mj_add_address_no_name));
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.mj_add_address_no_phone));
                    return;
                }
                if (!PhoneUtils.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.mj_add_address_error_phone));
                    return;
                }
                if (TextUtils.isEmpty(tvDistrict.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.mj_add_address_no_district));
                    return;
                }
                if (TextUtils.isEmpty(etDetailsAddress.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.mj_add_address_no_details));
                    return;
                }
                // Both branches return, which keeps control from falling into the relat_district
                // case below, since this case has no break.
                if (item != null) {
                    mjAddressPresenter.editAddress(item.getId());
                    return;
                } else {
                    mjAddressPresenter.AddAddress();
                    return;

                }
          case R.id.relat_district:
              //选择城市
              CityConfig cityConfig = new CityConfig.Builder()
                      .title("选择城市")//标题
                      .visibleItemsCount(5)//滚轮显示行数
                      .province("安徽省")//默认省级名称
                      .city("合肥市")//默认市级名称
                      .district("蜀山区")//默认区级名称
                      .provinceCyclic(true)//省级滚轮是否循环滚动
                      .cityCyclic(true)//城市滚轮是否循环滚动
                      .districtCyclic(true)//区县滚轮是否循环滚动
                      .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示样式
                      .setShowGAT(true)  // 显示港澳台数据
                      .build();
              mCityPickerView.setConfig(cityConfig);
              mCityPickerView.showCityPicker();
              break;
            case R.id.toggle_button:
                // The toggle is flipped by hand; its state is read only at save time, in
                // getAddHttpParams.
                toggleButton.setOpen(!toggleButton.ToggleIsOpen());
                break;
        }
    }

    @Override
    public HttpParams getAddHttpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", etName.getText().toString());
        map.put("telephone", etPhone.getText().toString());
        // The toggle state maps to "1" when open and "0" when closed.
        map.put("defaults", toggleButton.ToggleIsOpen() ? "1" : "0");
        map.put("local", tvDistrict.getText().toString());
        map.put("location", etDetailsAddress.getText().toString());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void addressAddSuccess(String data) {
        // No data is returned; the caller reloads the list on RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
