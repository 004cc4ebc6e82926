// Stand-in for the Banner library's ImageLoader (com.youth.banner.loader), which is not served.
// The app supplies how one banner image is loaded into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
