// Stand-in for Baidu location's BDLocation (library not served): one position fix. The stand-in
// takes it from Android's LocationManager, so the coordinates are the ones Android reports
// (no conversion), and it knows no building name or place description (both null).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getBuildingName() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }
}
