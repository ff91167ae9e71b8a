/*
 * Stand-in for MPAndroidChart com.github.mikephil.charting.utils.ColorTemplate: two palettes of
 * five distinct slice colours.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Same five-colour palettes, but other RGB values than MPAndroidChart's palettes of these names.
 */
public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 80), Color.rgb(250, 160, 60), Color.rgb(240, 210, 70),
            Color.rgb(110, 190, 90), Color.rgb(60, 150, 220)
    };

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(150, 90, 200), Color.rgb(40, 180, 170), Color.rgb(200, 90, 150),
            Color.rgb(120, 120, 120), Color.rgb(20, 90, 160)
    };
}
