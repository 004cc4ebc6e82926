/*
 * Supplies the feedback parameters and shows the server's reply.
 */
package com.hf.firefox.op.presenter.feedbackpre;

import com.zhouyou.http.model.HttpParams;

public interface FeedBackView {
    HttpParams getInitHttpParams();
    void showFeedBackResult(String data);
}
