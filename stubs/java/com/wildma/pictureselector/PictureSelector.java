// Stand-in for the wildma PictureSelector library's PictureSelector (com.wildma.pictureselector),
// which is not served. selectPicture opens PictureSelectActivity for the activity's result under
// the request code given to create; that result carries the chosen image's file path in the
// extra "image_Path".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * cropEnabled: cut the image to the aspect ratio ratioWidth:ratioHeight around its centre and
     * scale it to cropWidth x cropHeight pixels.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CROP_ENABLED, cropEnabled)
                .putExtra(PictureSelectActivity.CROP_WIDTH, cropWidth)
                .putExtra(PictureSelectActivity.CROP_HEIGHT, cropHeight)
                .putExtra(PictureSelectActivity.RATIO_WIDTH, ratioWidth)
                .putExtra(PictureSelectActivity.RATIO_HEIGHT, ratioHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
