// Stand-in for RxEasyHttp's com.zhouyou.http.model.ApiResult (library not served): the reply
// envelope {"code":..,"msg":..,"data":..} that Gson fills; subclasses read other field names.
package com.zhouyou.http.model;

public class ApiResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
