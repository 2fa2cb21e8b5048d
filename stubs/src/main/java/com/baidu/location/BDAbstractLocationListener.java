// Stand-in for Baidu location's listener (library not served): receives each fix, or null when
// no position is known.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
