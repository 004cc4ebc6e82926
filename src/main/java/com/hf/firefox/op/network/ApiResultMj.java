/*
 * Response envelope that reads its message from a message field and treats code 200 as success.
 */
package com.hf.firefox.op.network;

import com.zhouyou.http.model.ApiResult;

public class ApiResultMj<T> extends ApiResult<T> {
    String message;

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        return getCode() == 200;
    }
}
