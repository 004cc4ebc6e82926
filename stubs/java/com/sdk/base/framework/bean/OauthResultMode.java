// Stand-in for China Unicom's one-click login SDK OauthResultMode
// (com.sdk.base.framework.bean), which is not served. The result of an authorization: code 0 and
// the access token as object on success.
package com.sdk.base.framework.bean;

public class OauthResultMode {

    private final int code;
    private final String msg;
    private final int status;
    private final Object object;
    private final String seq;

    public OauthResultMode(int code, String msg, int status, Object object, String seq) {
        this.code = code;
        this.msg = msg;
        this.status = status;
        this.object = object;
        this.seq = seq;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public Object getObject() {
        return object;
    }

    public String getSeq() {
        return seq;
    }

    @Override
    public String toString() {
        return "OauthResultMode{code=" + code + ", msg=" + msg + ", status=" + status + ", seq=" + seq + "}";
    }
}
