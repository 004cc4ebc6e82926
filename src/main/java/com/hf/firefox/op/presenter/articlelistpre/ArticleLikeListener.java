/*
 * Callback fired after an article like or unlike request succeeds.
 */
package com.hf.firefox.op.presenter.articlelistpre;

interface ArticleLikeListener {
    void articleLikeSuccess();
}
