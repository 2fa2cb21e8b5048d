// Stand-in for MPAndroidChart's YAxis (library not served). Labels are always drawn outside the
// chart area.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setPosition(YAxisLabelPosition position) {
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }
}
