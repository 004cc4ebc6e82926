/*
 * Package-private callback carrying the IndexLoadingBean from the loading request.
 */
package com.hf.firefox.op.presenter.splashpre;

import com.hf.firefox.op.bean.IndexLoadingBean;

interface SplashImgListener {
    void splashImg(IndexLoadingBean info);
}
