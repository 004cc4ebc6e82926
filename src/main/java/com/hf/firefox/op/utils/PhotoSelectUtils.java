package com.hf.firefox.op.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Takes or picks an image for an activity through the picture selector. The activity gets the
 * result in onActivityResult with request code PictureConfig.CHOOSE_REQUEST (188) and reads it
 * with PictureSelector.obtainMultipleResult.
 */
public class PhotoSelectUtils {
    private final Activity activity;
    private boolean circleDimmedLayer = true;

    public PhotoSelectUtils(Activity activity) {
        this.activity = activity;
    }

    /** Whether a crop shows a round frame. */
    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
    }

    public void showCameraAction() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .circleDimmedLayer(circleDimmedLayer)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks one image from the gallery; selectList holds what is already chosen. */
    public void pickImageAction(List<LocalMedia> selectList) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .circleDimmedLayer(circleDimmedLayer)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
