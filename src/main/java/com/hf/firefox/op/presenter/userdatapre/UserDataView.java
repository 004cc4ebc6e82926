package com.hf.firefox.op.presenter.userdatapre;

import com.hf.firefox.op.bean.UserDataBean;
import com.zhouyou.http.model.HttpParams;

/**
 * User data screen: loads the data, then saves either the personal data or the account (nickname
 * and avatar, the avatar as the path of a local picture).
 */
public interface UserDataView {
    HttpParams getInitParams();

    void initData(UserDataBean userDataBean);

    HttpParams getPersonDataParams();

    HttpParams getAccountDataParams();

    void saveDataSuccess();
}
