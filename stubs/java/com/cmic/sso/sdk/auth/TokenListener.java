// Stand-in for China Mobile's one-click login SDK TokenListener (com.cmic.sso.sdk.auth), which is
// not served. Told the result of a request, as JSON with a resultCode (103000: success).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    void onGetTokenComplete(int requestCode, JSONObject response);
}
