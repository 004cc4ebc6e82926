/*
 * Callback that receives the category list HomeNet parsed from the server.
 */
package com.hf.firefox.op.presenter.homepre;

import com.hf.firefox.op.bean.HomeCateGoryBean;

import java.util.List;

interface HomeCateGoryListener {
    void cateGorysData(List<HomeCateGoryBean> homeCateGoryBeans);
}
