// Stand-in for China Telecom's one-click login SDK CtSetting (cn.com.chinatelecom.account.api),
// which is not served. The request's time limits in milliseconds; the stand-in CtAuth answers at
// once, so they are never reached and not kept.
package cn.com.chinatelecom.account.api;

public class CtSetting {

    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
    }
}
