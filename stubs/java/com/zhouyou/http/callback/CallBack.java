// Stand-in for RxEasyHttp's com.zhouyou.http.callback.CallBack (library not served): the request
// callback; every method runs on the Android main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
