// Stand-in for RxEasyHttp's com.zhouyou.http.request.PostRequest (library not served).
package com.zhouyou.http.request;

public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
