/*
 * Signals that CollectNet's single-article POST succeeded; carries no response data.
 */
package com.hf.firefox.op.presenter.collectpre;

interface SingleArticleListener {
    void setArticleCollectionSuccess();
}
