// Stand-in for the wildma PictureSelector library's PictureSelectActivity
// (com.wildma.pictureselector), which is not served; it needs its entry in the app's manifest.
// A screen without views: it asks the system's gallery for an image (Intent.ACTION_PICK), writes
// it, cut and scaled as PictureSelector.selectPicture asked, to a JPEG file in the app's cache
// directory, and finishes with RESULT_OK and the file's path in the extra "image_Path"; with no
// image chosen it finishes with RESULT_CANCELED and no data.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {

    static final String CROP_ENABLED = "crop_enabled";
    static final String CROP_WIDTH = "crop_width";
    static final String CROP_HEIGHT = "crop_height";
    static final String RATIO_WIDTH = "ratio_width";
    static final String RATIO_HEIGHT = "ratio_height";
    private static final int PICK_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String path = save(data.getData());
                setResult(RESULT_OK, new Intent().putExtra("image_Path", path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private String save(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        Intent request = getIntent();
        if (request.getBooleanExtra(CROP_ENABLED, false)) {
            bitmap = crop(bitmap, request.getIntExtra(RATIO_WIDTH, 1), request.getIntExtra(RATIO_HEIGHT, 1),
                    request.getIntExtra(CROP_WIDTH, bitmap.getWidth()), request.getIntExtra(CROP_HEIGHT, bitmap.getHeight()));
        }
        File file = new File(getCacheDir(), "picture_selector_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The largest ratioWidth:ratioHeight part around the centre, scaled to width x height. */
    private static Bitmap crop(Bitmap source, int ratioWidth, int ratioHeight, int width, int height) {
        int cutWidth = source.getWidth();
        int cutHeight = cutWidth * ratioHeight / ratioWidth;
        if (cutHeight > source.getHeight()) {
            cutHeight = source.getHeight();
            cutWidth = cutHeight * ratioWidth / ratioHeight;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - cutWidth) / 2,
                (source.getHeight() - cutHeight) / 2, cutWidth, cutHeight);
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}
