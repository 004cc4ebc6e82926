// Stand-in for the PictureSelector library's PictureMimeType (com.luck.picture.lib.config), which
// is not served. Images are the only kind of media this stand-in chooses.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
