/*
 * Robolectric tests of the in-app update check: each starts the app while the stub server
 * publishes a given version, waits for the UpdateDialog, and reads the dialog's views. An optional
 * update shows its description and can be cancelled. A forced update hides the cancel button,
 * queues one download and, once that download completes, opens the package installer. Later, a
 * profile save sends an event that also reaches the install step, and the test checks that no
 * second installer intent follows.
 */
package com.hf.firefox.op.jobs;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hf.firefox.op.JobTest;
import com.hf.firefox.op.MainActivity;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.UserDataActivity;
import com.hf.firefox.op.views.UpdateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends JobTest {

    @Test
    public void aNewerVersionOffersItsDescriptionAndACancel() {
        // The cancel button's visibility below is what marks 1.0.2 as an optional update.
        startWithPublished("1.0.2");
        Dialog dialog = updateDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.context_string)).getText().toString().contains("新增账单提醒"));
        View cancel = dialog.findViewById(R.id.tv_dismiss);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        click(cancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndItsDownloadGoesToTheInstallerOnce() throws Exception {
        loginLoan(newPhone());
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        MainActivity main = startWithPublished("1.1.0");
        Dialog dialog = updateDialog();
        // GONE rather than INVISIBLE, so the forced update leaves no way to close the dialog
        // except updating.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dismiss).getVisibility());
        click(dialog.findViewById(R.id.tv_update));
        assertFalse(dialog.isShowing());

        // The shadow DownloadManager only records requests and never fetches them, so the test
        // reads the queued request back to check its URL.
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        // The app keeps the queued download's id under download_id in cx_version_check; the -1
        // default means no id was stored, and getRequest would then find nothing.
        long id = app().getSharedPreferences("cx_version_check", Context.MODE_PRIVATE).getLong("download_id", -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
        assertTrue(request.getUri().toString().endsWith("/api/files/app-1.1.0.apk"));
        // Fetched for real because the shadow never downloads: this checks that the stub server
        // serves the APK with the Android package content type.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build()).execute()) {
            assertEquals(200, r.code());
            assertEquals("application/vnd.android.package-archive", r.header("Content-Type"));
        }
        // Marked successful before the broadcast, so any status query for this id already sees a
        // finished download when the receiver runs.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // a profile save posts a String event, which MainActivity hands to installApk again
        click(MineTest.mineTab(main).findViewById(R.id.head_view));
        UserDataActivity data = next(UserDataActivity.class);
        waitFor("the data", () -> !text(data, R.id.my_nicheng).isEmpty());
        click(data, R.id.zh_text);
        type(data, R.id.my_nicheng, "小狐狸");
        click(data, R.id.toolbar_subtitle);
        waitFor("the save", data::isFinishing);
        // A null here means the installer was opened only once, even though the String event
        // reached installApk a second time.
        assertNull(nextIntent());
    }

    /** Starts the app while the loan server has published the given version, until its update dialog shows. */
    private static MainActivity startWithPublished(String version) {
        // The stub server reads the version to publish from this property; the finally block
        // clears it even if the wait times out, so later tests start with nothing published.
        System.setProperty("stub.version", version);
        try {
            MainActivity main = startApp();
            waitFor("the update dialog", () -> updateDialog() != null);
            return main;
        } finally {
            System.clearProperty("stub.version");
        }
    }

    private static Dialog updateDialog() {
        // getShownDialogs also keeps dialogs that have since been dismissed, so only a showing
        // UpdateDialog counts, and a closed one gives null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }
}
