// Stand-in for Baidu navigation's engine manager (library not served).
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBaiduNaviManager {
    boolean isInited();

    void init(Activity activity, String sdcardPath, String folderName, INaviInitListener listener);

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int state);
    }
}
