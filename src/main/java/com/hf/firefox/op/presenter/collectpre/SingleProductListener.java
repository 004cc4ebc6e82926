/*
 * Signals that CollectNet's single-product POST succeeded; carries no response data.
 */
package com.hf.firefox.op.presenter.collectpre;

interface SingleProductListener {
    void setProductCollectionSuccess();
}
