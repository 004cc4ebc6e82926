// Stand-in for the PictureSelector library's PictureSelector (com.luck.picture.lib), which is not
// served. Chooses an image through the system's gallery pick or camera (see
// PictureSelectionModel); obtainMultipleResult turns that activity's result into the chosen
// image's file: a file uri's own path, or a copy, in the app's cache directory, of a content
// uri's image or of the camera's picture.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    // Where copies are written; set by create, which always comes before a result.
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(), the only kind offered. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity,
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    /** mimeType: PictureMimeType.ofImage(), the only kind offered. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The image chosen, as a one-item list; empty when the result holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        try {
            Uri uri = data.getData();
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    result.add(new LocalMedia(uri.getPath()));
                } else {
                    File file = newFile();
                    try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(file)) {
                        if (in == null) {
                            throw new IOException("cannot open " + uri);
                        }
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    result.add(new LocalMedia(file.getAbsolutePath()));
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static File newFile() {
        return new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
    }
}
