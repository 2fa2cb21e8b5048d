// Stand-in for Baidu navigation (library not served). There is no navigation engine here:
// init succeeds when the folder it is given exists (there is no key to check, so no auth result
// is reported), TTS has no voice, the map manager puts a plain empty view into the container,
// and a route plan reports through the caller's Handler: 1000 (started), then 1002 (planned)
// when it has at least two stops with valid coordinates that are not all the same, else 1003.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.util.List;

public class BaiduNaviManagerFactory {
    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final MapManager MAP_MANAGER = new MapManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static TTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static MapManager getMapManager() {
        return MAP_MANAGER;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    private static class NaviManager implements IBaiduNaviManager {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Activity activity, String sdcardPath, String folderName, INaviInitListener listener) {
            listener.initStart();
            if (sdcardPath != null && new File(sdcardPath, folderName).isDirectory()) {
                inited = true;
                listener.initSuccess();
            } else {
                listener.initFailed(-1);
            }
        }
    }

    public static class TTSManager {
        public void initTTS(Context context, String sdcardPath, String folderName, String appId) {
        }
    }

    public static class MapManager {
        private View mapView;

        public void attach(FrameLayout container) {
            detach(container);
            mapView = new View(container.getContext());
            container.addView(mapView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        public void detach(FrameLayout container) {
            if (mapView != null && mapView.getParent() == container) {
                container.removeView(mapView);
            }
            mapView = null;
        }

        public void onResume() {
        }

        public void onPause() {
        }
    }

    public static class RoutePlanManager {
        public void routeplan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            handler.sendEmptyMessage(1000);
            handler.sendEmptyMessage(planable(nodes) ? 1002 : 1003);
        }

        private static boolean planable(List<BNRoutePlanNode> nodes) {
            if (nodes == null || nodes.size() < 2) {
                return false;
            }
            boolean moves = false;
            for (BNRoutePlanNode node : nodes) {
                if (node == null || !(Math.abs(node.latitude) <= 90) || !(Math.abs(node.longitude) <= 180)) {
                    return false;
                }
                moves |= node.latitude != nodes.get(0).latitude || node.longitude != nodes.get(0).longitude;
            }
            return moves;
        }
    }
}
