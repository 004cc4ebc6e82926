// Stand-in for China Unicom's one-click login SDK CallBack (com.sdk.base.api), which is not
// served. Told the result of a request.
package com.sdk.base.api;

public interface CallBack<T> {

    void onFailed(int code, int status, String message);

    void onSuccess(int code, String message, int status, T result, String seq);
}
