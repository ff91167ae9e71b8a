/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.OverlayOptions: what BaiduMap.addOverlay takes;
 * each kind makes its overlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
