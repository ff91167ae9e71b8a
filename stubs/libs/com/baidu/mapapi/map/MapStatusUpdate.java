/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.MapStatusUpdate: the status a map moves to.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
