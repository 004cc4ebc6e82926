/*
 * Receives the String data from a successful feedback POST.
 */
package com.hf.firefox.op.presenter.feedbackpre;

public interface FeedBackNetListener {
    void feedBack(String data);
}
