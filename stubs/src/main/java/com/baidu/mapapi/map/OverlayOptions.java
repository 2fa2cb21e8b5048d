// Stand-in for Baidu map's OverlayOptions (library not served): something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
