// Stand-in for MPAndroidChart's ViewPortHandler (library not served). The app meets it only as a
// formatter parameter; the stand-in chart passes none (null).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
