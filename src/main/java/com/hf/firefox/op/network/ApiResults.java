/*
 * Response envelope read from the status_code and message fields: getCode and getMsg return them,
 * and isOk holds only when status_code is 200.
 */
package com.hf.firefox.op.network;

import com.zhouyou.http.model.ApiResult;

public class ApiResults<T> extends ApiResult<T> {
    String message;
    int status_code;

    @Override
    public int getCode() {
        return status_code;
    }


    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        return status_code == 200;
    }
}
