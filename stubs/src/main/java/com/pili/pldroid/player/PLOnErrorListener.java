// Stand-in for PLDroidPlayer's error listener (library not served). Codes: -3 input/output error,
// -2 the player could not open the video. True when the error was handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
