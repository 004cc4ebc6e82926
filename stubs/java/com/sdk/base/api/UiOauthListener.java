// Stand-in for China Unicom's one-click login SDK UiOauthListener (com.sdk.base.api), which is not
// served. Told the result of the authorization, with the handler of its page.
package com.sdk.base.api;

import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.api.UiHandler;

public interface UiOauthListener {

    void onSuccess(OauthResultMode response, UiHandler uiHandler);

    void onFailed(OauthResultMode response, UiHandler uiHandler);
}
