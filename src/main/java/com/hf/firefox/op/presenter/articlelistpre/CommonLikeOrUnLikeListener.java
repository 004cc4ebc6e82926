/*
 * Callback fired after a comment like or unlike request succeeds.
 */
package com.hf.firefox.op.presenter.articlelistpre;

interface CommonLikeOrUnLikeListener {
    void commonLikeOrUnLikeSuccess();
}
