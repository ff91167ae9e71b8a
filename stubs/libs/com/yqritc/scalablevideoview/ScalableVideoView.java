/*
 * Stand-in for ScalableVideoView com.yqritc.scalablevideoview.ScalableVideoView: only the view type
 * that a layout inflates (ActivityPlayVideoBinding); the project's present code calls nothing on it.
 */
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class ScalableVideoView extends TextureView {

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
