/*
 * Receives the server message after a comment is submitted successfully.
 */
package com.hf.firefox.op.presenter.articlelistpre;

interface SubmitCommonListener {
    void submitCommonSuccess(String message);
}
