// Stand-in for Baidu map's BaiduMap (library not served): the state of one MapView, its zoom,
// centre and overlays. There are no map tiles here, so nothing is drawn from it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<OverlayOptions> overlays = new ArrayList<>();
    float zoom = 12f;
    LatLng center;

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            center = update.target;
        }
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
