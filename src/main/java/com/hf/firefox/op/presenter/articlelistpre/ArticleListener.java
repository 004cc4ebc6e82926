/*
 * Receives the article detail once its request returns non-null data.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import com.hf.firefox.op.bean.ArticleBean;

interface ArticleListener {
    void acticleSuccess(ArticleBean data);
}
