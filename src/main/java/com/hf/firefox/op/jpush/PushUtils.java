package com.hf.firefox.op.jpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.db.MsgTable;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push helpers: the notification permission, and what the push receiver does with a message.
 */
public class PushUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system settings page of this app's notifications. */
    public static void gotoSet(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps a pushed notification as an unread MsgTable row of the stored uuid and counts it.
     * Title and text are the notification's; its extras (a JSON object) give message_type ("0"
     * activity, "1" system), type, content, cover and time (now when absent).
     */
    public static void saveMsg(Context context, Bundle bundle) {
        JSONObject extras;
        try {
            extras = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA, "{}"));
        } catch (JSONException e) {
            extras = new JSONObject();
        }
        String messageType = extras.optString("message_type", "0");
        MsgTable msgTable = new MsgTable();
        msgTable.setUuid(SPUtils.getParam(context, "uuid", "").toString());
        msgTable.setMessage_type(messageType);
        msgTable.setRead_type("0");
        msgTable.setType(extras.optString("type"));
        msgTable.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        msgTable.setDescription(bundle.getString(JPushInterface.EXTRA_ALERT));
        msgTable.setContent(extras.optString("content"));
        msgTable.setCover(extras.optString("cover"));
        String time = extras.optString("time");
        msgTable.setTime(PhoneUtils.checkIsNotNull(time) ? time
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        msgTable.save();

        String typeCount = "1".equals(messageType) ? "Message_count" : "Activity_count";
        SPUtils.setParam(context, typeCount, (int) SPUtils.getParam(context, typeCount, 0) + 1);
        SPUtils.setParam(context, "counts", (int) SPUtils.getParam(context, "counts", 0) + 1);
    }

    /**
     * Hands a custom message to MainActivity's receiver (MESSAGE_RECEIVED_ACTION, with the message
     * and, when there are any, its extras) while MainActivity is in front.
     */
    public static void sendCustomMessage(Context context, Bundle bundle) {
        if (!MainActivity.isForeground) {
            return;
        }
        Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
        msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (PhoneUtils.checkIsNotNull(extras)) {
            try {
                if (new JSONObject(extras).length() > 0) {
                    msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }
}
