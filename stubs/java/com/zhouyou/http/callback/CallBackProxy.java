// Stand-in for RxEasyHttp's com.zhouyou.http.callback.CallBackProxy (library not served). Callers
// subclass it anonymously, e.g. new CallBackProxy<ApiResults<List<X>>, List<X>>(callBack) {}, so the
// reply envelope's type (first type argument) is read from the generic superclass; the envelope's
// data goes to the wrapped callback.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** The envelope type T, e.g. ApiResults&lt;List&lt;X&gt;&gt;. */
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** The data type R. */
    public Type getDataType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
