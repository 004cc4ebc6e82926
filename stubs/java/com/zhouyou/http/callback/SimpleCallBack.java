// Stand-in for RxEasyHttp's com.zhouyou.http.callback.SimpleCallBack (library not served): a
// CallBack whose start and completion need no handling.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
