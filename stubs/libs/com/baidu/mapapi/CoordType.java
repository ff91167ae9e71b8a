/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.CoordType: the coordinate systems a caller can name.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
