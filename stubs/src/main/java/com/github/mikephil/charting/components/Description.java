// Stand-in for MPAndroidChart's Description (library not served). The app sets no description
// text, so there is nothing to draw either way.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
