package com.hf.firefox.op.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.eventbus.MsgEvent;
import com.hf.firefox.op.utils.MyLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives what the push service delivers. A notification is kept as an unread message and
 * announced with MsgEvent("add", "jpush"); a custom message goes on to MainActivity.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            MyLog.d(TAG, "notification: " + bundle.getString(JPushInterface.EXTRA_ALERT));
            PushUtils.saveMsg(context, bundle);
            EventBus.getDefault().post(new MsgEvent("add", "jpush"));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            MyLog.d(TAG, "custom message: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            PushUtils.sendCustomMessage(context, bundle);
        }
    }
}
