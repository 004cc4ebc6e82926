// Stand-in for the one-click login SDK's OneKeyLoginListener (com.chuanglan.shanyan_sdk.listener),
// which is not served. Told the login's result code and its result text (JSON on success).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getPhoneCode(int code, String result);
}
