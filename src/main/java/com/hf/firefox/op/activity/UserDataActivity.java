/*
 * Lets the user edit personal details (name, ID card, job, house, car, education) and account
 * details (nickname, avatar) on two switchable panels, and saves them through UserDataPresenter.
 * The presenter loads the current data into initData(UserDataBean), which fills the fields and
 * sets the picker indexes HOME_STRING, Car_String and Eduction_String, where -1 means unset. The
 * toolbar save action uses TYPE to pick the panel and asks the presenter to save only when
 * something differs from the loaded bean. Otherwise it offers to leave. The presenter reads the
 * request parameters back through getPersonDataParams or getAccountDataParams, and a picked avatar
 * is held in file_into.
 */
package com.hf.firefox.op.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.UserDataBean;
import com.hf.firefox.op.presenter.userdatapre.UserDataPresenter;
import com.hf.firefox.op.presenter.userdatapre.UserDataView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wildma.pictureselector.PictureSelector;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@EnableDragToClose()
public class UserDataActivity extends BaseActivity implements UserDataView {

    @BindView(R.id.icon_btv_view)
    CircleImageView icon_btv_view;
    @BindView(R.id.recy_text)
    TextView recy_text;
    @BindView(R.id.zh_text)
    TextView zhText;
    @BindView(R.id.geren_text)
    TextView gerenText;
    @BindView(R.id.tex_idcar)
    EditText texIdcar;
    @BindView(R.id.tex_job)
    EditText texJob;
    @BindView(R.id.home_texst)
    TextView homeTexst;
    @BindView(R.id.have_car)
    TextView haveCar;
    @BindView(R.id.my_nicheng)
    EditText myNicheng;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srl_fresh;
    @BindView(R.id.geren_view)
    LinearLayout gerenView;
    @BindView(R.id.zilia_view)
    LinearLayout ziliaView;
    @BindView(R.id.my_nicheng1)
    EditText myNicheng1;
    @BindView(R.id.phone_nmue)
    TextView phoneNmue;
    @BindView(R.id.jiaoyu_view)
    TextView jiaoyuView;
    @BindView(R.id.view_jiaoyu)
    RelativeLayout viewJiaoyu;

    private OptionsPickerView optionsPickerView;
    private ArrayList<String> listString;
    /**
     * Picker indexes matching the server codes that initData reads: house and car use 0 for "无"
     * and 1 for "有", and education uses 0 to 3. Each starts at -1, meaning nothing is chosen.
     */
    int HOME_STRING = -1;
    int Car_String = -1;
    int Eduction_String = -1;
    private UserDataBean userDataBean;
    private UserDataPresenter userDataPresenter;
    /**
     * 0 while the personal panel is shown and 1 for the account panel. chooseDataView sets it, and
     * the save action branches on it.
     */
    int TYPE = 0;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void initView() {

        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        getToolbarTitle().setText("账户设置");
        getSubTitle().setText("保存");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setTextColor(getResources().getColor(R.color.black));
        mImmersionBar.statusBarDarkFont(true,0.2f)
                .navigationBarColor(R.color.white).init();

        // Retry action: reloads the data through the presenter and re-runs checkEmpty.
        recy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDataPresenter.initData();
                checkEmpty();
            }
        });

        // Pull-to-refresh and load-more are both turned off.
        srl_fresh.setEnableRefresh(false);
        srl_fresh.setEnableLoadMore(false);
        checkEmpty();
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Personal panel: saves only if some field differs from the loaded data, and
                // otherwise asks whether to leave.
                if (TYPE==0){
                    if (checkIsChangePerson()){
                        userDataPresenter.personData();
                    }else {
                        showUnSavaDialog();
                    }
                }else {
                    // The account panel refuses to save an empty nickname before it checks for
                    // changes.
                    if (!PhoneUtils.checkIsNotNull(myNicheng.getText().toString())){
                        showCustomToast("昵称不能为空");
                        return;
                    }
                    if (checkIsChangeCount()){
                        userDataPresenter.accountData();
                    }else {
                        showUnSavaDialog();
                    }
                }
            }
        });

    }

    /**
     * Cancel keeps the user on the screen. Confirm closes it without saving anything.
     */
    private void showUnSavaDialog(){
        new CommonDialog.Builder(this).setTitle("提示")
                .setMessage("您未设置任何数据，确定退出？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }
    @Override
    protected void initData() {
        // The presenter is created once, and later calls such as the retry action reuse it.
        if (userDataPresenter == null) {
            userDataPresenter = new UserDataPresenter(this, this);
        }
        userDataPresenter.initData();

    }


    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * zh_text switches to the account panel with TYPE 1, and geren_text switches back to the
     * personal panel with TYPE 0.
     */
    @OnClick({R.id.home_views, R.id.zh_text, R.id.car_haves, R.id.geren_text, R.id.view_jiaoyu,R.id.icon_headr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_headr:
                selectPicture();
                break;
            case R.id.home_views:
                selectHomeOrCar("home");
                break;
            case R.id.car_haves:
                selectHomeOrCar("car");
                break;
            case R.id.zh_text:
                chooseDataView(R.color.black, R.color.text_lan, View.VISIBLE, View.GONE,1);
                break;
            case R.id.geren_text:
                chooseDataView(R.color.text_lan, R.color.black, View.GONE, View.VISIBLE,0);
                break;
            case R.id.view_jiaoyu:
                selectHomeOrCar("jiaoyu");
                break;
            default:
                break;

        }
    }

    /**
     * Builds a fresh picker each time. The list order sets the stored index, so reordering entries
     * changes the codes that are sent. Any key other than "home" or "car" is handled as education.
     */
    private void selectHomeOrCar(final String homeOrCar) {

        optionsPickerView = new OptionsPickerView<>(this);
        listString = new ArrayList<>();
        if (homeOrCar.equals("jiaoyu")){
            listString.add("高中及以下");
            listString.add("大专");
            listString.add("本科");
            listString.add("硕士及以上");
        }else {
            listString.add("无");
            listString.add("有");
        }

        optionsPickerView.setPicker(listString);
        optionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // options1 is a position in listString. For example, choosing "本科" stores 2 in
                // Eduction_String and shows that label.
                String string = listString.get(options1);
                if (homeOrCar.equals("home")) {
                    HOME_STRING = options1;

                    homeTexst.setText(string);
                } else if (homeOrCar.equals("car")) {
                    Car_String = options1;
                    haveCar.setText(string);
                }else {
                    Eduction_String = options1;
                    jiaoyuView.setText(string);
                }

            }
        });

        optionsPickerView.show();
    }

    /**
     * Swaps the colours of the two tab labels, shows one panel and hides the other, and records
     * the active panel in TYPE.
     */
    private void chooseDataView(int color_one, int color_two, int type, int type_one,int type_data) {
        gerenText.setTextColor(getResources().getColor(color_one));
        zhText.setTextColor(getResources().getColor(color_two));
        gerenView.setVisibility(type);
        ziliaView.setVisibility(type_one);
        TYPE = type_data;

    }

    @Override
    public HttpParams getInitParams() {

        return PhoneUtils.getHttpParams(new HashMap<String,String>());
    }

    @Override
    public void initData(UserDataBean userDataBean) {
        this.userDataBean  = userDataBean;
        myNicheng1.setText(this.userDataBean.getName());
        texIdcar.setText(this.userDataBean.getId_card());
        // Codes other than 0 or 1 reset the index to -1 and show the "请选择" placeholder, which
        // getPersonDataParams later leaves out.
        if (this.userDataBean.getHouse()==0){
            HOME_STRING = 0;
            homeTexst.setText("无");
        }else if (this.userDataBean.getHouse()==1){
            HOME_STRING =1;
            homeTexst.setText("有");
        }else {
            HOME_STRING = -1;
            homeTexst.setText("请选择");
        }
        if (this.userDataBean.getCar()==0){
            Car_String =0;
            haveCar.setText("无");
        }else if (this.userDataBean.getCar()==1){
            Car_String = 1;
            haveCar.setText("有");
        }else {
            Car_String = -1;
            haveCar.setText("请选择");
        }
        phoneNmue.setText(this.userDataBean.getPhone());
        texJob.setText(this.userDataBean.getOccupation());
        myNicheng.setText(this.userDataBean.getNick_name());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_header);
        Glide.with(this).load(this.userDataBean.getIcon_url()).apply(options).into(icon_btv_view);
        // Education codes 0 to 3 map to the four picker entries in the same order, and any other
        // code is treated as unset.
        if (this.userDataBean.getEducation()==0){
            Eduction_String = 0;
            jiaoyuView.setText("高中及以下");
        }else if (this.userDataBean.getEducation()==1){
            Eduction_String = 1;
            jiaoyuView.setText("大专");
        }else if (this.userDataBean.getEducation()==2){
            Eduction_String = 2;
            jiaoyuView.setText("本科");
        }else if (this.userDataBean.getEducation()==3){
            Eduction_String = 3;
            jiaoyuView.setText("硕士及以上");
        }else {
            Eduction_String = -1;
            jiaoyuView.setText("请选择");
        }

    }

    /**
     * Returns false while no bean has loaded, so a save before loading only shows the leave
     * dialog. A null string in the bean always counts as changed, because equals(null) is false.
     */
    private boolean checkIsChangePerson(){
        if (userDataBean!=null){
            if (!myNicheng1.getText().toString().equals(userDataBean.getName())||
                    !texIdcar.getText().toString().equals(userDataBean.getId_card())||
                    !texJob.getText().toString().equals(userDataBean.getOccupation())||
                    HOME_STRING!=userDataBean.getHouse()||
                    Car_String !=userDataBean.getCar()||
                    Eduction_String!=userDataBean.getEducation()){
                return true;
            }
        }
        return false;
    }

    private boolean checkIsChangeCount(){

        // The account counts as changed when the nickname differs or a new avatar has been picked,
        // and always while no data has loaded to compare with.
        return  userDataBean==null||!myNicheng.getText().toString().equals(userDataBean.getNick_name())||file_into!=null;
    }
    @Override
    public HttpParams getPersonDataParams() {

        // Spaces are stripped before the labels are compared with the placeholder. A field still
        // showing "请选择" is omitted, and a chosen one sends its index, e.g. "有" for house sends
        // house=1.
        String car = haveCar.getText().toString().replaceAll(" ","");
        String education = jiaoyuView.getText().toString().replaceAll(" ", "");
        String house =homeTexst.getText().toString().replaceAll(" ", "");
        String id_card = texIdcar.getText().toString();
        String name = myNicheng1.getText().toString();
        String occupation = texJob.getText().toString();
        Map<String,String> map=new HashMap<>();

        if (!car.equals("请选择")){
            map.put("car",Car_String+"");
        }
        if (!education.equals("请选择")){
            map.put("education",Eduction_String+"");
        }
        if (!house.equals("请选择")){
            map.put("house",HOME_STRING+"");
        }
        // The text fields are sent only when PhoneUtils.checkIsNotNull accepts them, so an emptied
        // field is left out rather than sent blank.
        if (PhoneUtils.checkIsNotNull(id_card)){
            map.put("id_card",id_card+"");
        }
        if (PhoneUtils.checkIsNotNull(name)){
            map.put("name",name+"");
        }
        if (PhoneUtils.checkIsNotNull(occupation)){
            map.put("occupation",occupation+"");
        }

        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public void saveDataSuccess() {
        // Posts the string "success" on the default EventBus before showing the toast and closing.
        EventBus.getDefault().post("success");
        showCustomToast("保存成功");
        finish();
    }

    @Override
    public HttpParams getAccountDataParams() {
        // The nickname is sent when it is non-empty. The avatar is added under face_icon as the
        // picked file's absolute path.
        Map<String,String > map = new HashMap<>();
        String nick_name = myNicheng.getText().toString();
        if (PhoneUtils.checkIsNotNull(nick_name)){
            map.put("nick_name",nick_name);
        }
        if (file_into!=null){
            map.put("face_icon",file_into.getAbsolutePath());
        }
        return PhoneUtils.getHttpParams(map);
    }

    int nas = 3;
    /**
     * Stays null until onActivityResult receives a picked image. checkIsChangeCount and
     * getAccountDataParams both read it.
     */
    File file_into = null;
    private void selectPicture() {

        // Camera and storage permissions are requested first. The selector starts only when they
        // are granted, using request code 21, which onActivityResult matches.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        PictureSelector.create(UserDataActivity.this, 21)

                                .selectPicture(true, 200, 200, 1, 1);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        showCustomToast("请允许权限");

                    }
                }).start();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result intent are checked. The path is read from
        // the "image_Path" extra.
        if (requestCode == 21) {
            if (data != null) {
                String image_path = data.getStringExtra("image_Path");
                file_into = new File(image_path);
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_header);
                // Shows the picked image as the new avatar at once, with the default header as
                // placeholder while it loads.
                Glide.with(getActivityContext()).load(image_path.toString()).apply(options).into(icon_btv_view);
            }
        }
    }
}
