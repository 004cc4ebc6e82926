// Stand-in for the PictureSelector library's PictureConfig (com.luck.picture.lib.config), which
// is not served.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code of a pick or a photo, which the activity's onActivityResult reads. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
