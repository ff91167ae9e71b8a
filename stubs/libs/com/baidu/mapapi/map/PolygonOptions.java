/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.PolygonOptions: a filled, outlined polygon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {

    List<LatLng> points = new ArrayList<>();
    int fillColor;
    Stroke stroke;

    public PolygonOptions points(List<LatLng> points) {
        // Any list is accepted; the SDK's PolygonOptions throws on fewer than three points.
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Overlay(this);
    }
}
