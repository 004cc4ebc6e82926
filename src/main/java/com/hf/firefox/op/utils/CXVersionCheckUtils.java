package com.hf.firefox.op.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a new version of the app with the system DownloadManager; CXDownloadReceiver hands the
 * finished file to the installer through installApk.
 */
public class CXVersionCheckUtils {
    private static final String PREFS = "cx_version_check";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    private static final String APK_NAME = "update.apk";

    private final Context context;

    /**
     * install is true for a forced update; a finished download goes to the installer either way.
     */
    public CXVersionCheckUtils(Context context, boolean install) {
        this.context = context;
    }

    /** Starts downloading the apk at url, shown in the notifications with title and description. */
    public void download(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_DOWNLOAD_ID, id).apply();
    }

    /**
     * Opens the installer on the last download when it has finished, once; does nothing otherwise.
     * from tells who asks: 1 the download-complete broadcast, 2 the app itself.
     */
    public static void installApk(Context context, int from) {
        long id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_DOWNLOAD_ID, -1);
        if (id == -1) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        boolean done = false;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                done = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            }
        }
        Uri apk = done ? manager.getUriForDownloadedFile(id) : null;
        MyLog.d("CXVersionCheckUtils", "installApk from " + from + ": " + apk);
        if (apk == null) {
            return;
        }
        // handed to the installer once: a later call (any String event in MainActivity) opens nothing
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_DOWNLOAD_ID).apply();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
