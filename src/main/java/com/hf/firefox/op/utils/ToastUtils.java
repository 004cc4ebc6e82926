package com.hf.firefox.op.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hf.firefox.op.FirefoxApplication;

/**
 * A short toast on the application context. Called off the main thread, it is posted there.
 */
public class ToastUtils {
    public static void showToast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FirefoxApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
