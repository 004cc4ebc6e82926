/*
 * Callback fired after an article favorite or unfavorite request succeeds.
 */
package com.hf.firefox.op.presenter.articlelistpre;

interface ArticleFavoriteListener {
    void articleFavoriteSuccess();
}
