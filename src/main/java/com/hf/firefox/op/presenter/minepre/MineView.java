/*
 * Screen side of the user-info flow: it supplies the request params and receives the fetched user
 * record.
 */
package com.hf.firefox.op.presenter.minepre;

import com.hf.firefox.op.bean.UserDataBean;
import com.zhouyou.http.model.HttpParams;

public interface MineView {

    HttpParams getHttpParams();

    void getUserDataSuccess(UserDataBean userDataBean);
}
