// Stand-in for the PictureSelector library's LocalMedia (com.luck.picture.lib.entity), which is
// not served. A chosen image, as a file path. This stand-in compresses nothing.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }

    /** The path of a compressed copy; there is none. */
    public String getCompressPath() {
        return null;
    }
}
