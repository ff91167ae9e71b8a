/*
 * Stand-in for Banner (v1) com.youth.banner.loader.ImageLoader: the app's loader puts one image
 * path into the ImageView the banner creates.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
