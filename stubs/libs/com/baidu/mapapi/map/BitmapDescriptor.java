/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.BitmapDescriptor: the bitmap of a marker or of
 * the location mark.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
