// Stand-in for RxEasyHttp's com.zhouyou.http.request.PutRequest (library not served).
package com.zhouyou.http.request;

public class PutRequest extends BaseBodyRequest<PutRequest> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
