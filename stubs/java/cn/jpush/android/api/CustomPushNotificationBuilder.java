// Stand-in for the JPush Android client's cn.jpush.android.api.CustomPushNotificationBuilder (push
// service, not served): holds the notification layout, its view ids and the icons the app gives
// it; JPushInterface.setPushNotificationBuilder keeps it under its id.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    final int layoutId;
    final int iconViewId;
    final int titleViewId;
    final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
