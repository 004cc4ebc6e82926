/*
 * Receives the non-null comment list returned by the comments request.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import com.hf.firefox.op.bean.CommonBean;

import java.util.List;

interface CommonListener {
    void commonSuccess(List<CommonBean> data);
}
