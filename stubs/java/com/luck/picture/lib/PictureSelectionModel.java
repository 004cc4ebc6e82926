// Stand-in for the PictureSelector library's PictureSelectionModel (com.luck.picture.lib), which
// is not served. forResult starts the system's activity for the choice: the gallery pick
// (Intent.ACTION_PICK on the images) or the camera (MediaStore.ACTION_IMAGE_CAPTURE, which hands
// back a small picture), for the activity's onActivityResult under the given request code.
// The system activities take neither a crop frame nor a preselection, so circleDimmedLayer and
// selectionMedia have no effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
