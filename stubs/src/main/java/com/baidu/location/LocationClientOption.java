// Stand-in for Baidu location's LocationClientOption (library not served). GPS on/off picks whether
// the GPS provider is asked; the scan span (ms) repeats the report when positive. No coordinate
// type is applied: positions are Android's own, unconverted.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
