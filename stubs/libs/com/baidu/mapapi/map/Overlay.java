/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.Overlay: one shape on the map, made from its
 * options, with a bundle the caller may attach.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {

    final OverlayOptions options;
    private Bundle extraInfo;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
