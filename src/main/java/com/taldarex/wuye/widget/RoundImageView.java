/*
 * Clips an ImageView to an oval that fills the view's bounds, so a square view shows a round
 * image.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle (avatars).
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP scales the image until it covers the whole view, so the oval clip leaves no
        // uncovered edge.
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is built from the view's width and height at the time the outline is
                // asked for, so a view that is not square gets an ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline only shapes the view's shadow; turning on clipping is what cuts
        // the drawn image to the oval.
        setClipToOutline(true);
    }
}
