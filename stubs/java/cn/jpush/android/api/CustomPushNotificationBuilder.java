// Stand-in for the JPush Android client's cn.jpush.android.api.CustomPushNotificationBuilder (push
// service, not served): the look of the notifications the push service would show. The stand-in
// service shows none (see JPushInterface), so the layout and view ids are not kept.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
    }
}
