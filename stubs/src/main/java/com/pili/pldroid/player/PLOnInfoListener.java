// Stand-in for PLDroidPlayer's info listener (library not served). 10002: the first video frame
// is shown; other codes are Android MediaPlayer's MEDIA_INFO values as they come.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
