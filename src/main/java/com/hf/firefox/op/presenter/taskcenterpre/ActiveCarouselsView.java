/*
 * Supplies request parameters and displays the returned carousel string list.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ActiveCarouselsView {
    HttpParams getInitHttpParams();

    void showActiveCarouse(List<String> mImg);
}
