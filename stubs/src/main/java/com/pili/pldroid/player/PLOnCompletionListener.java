// Stand-in for PLDroidPlayer's completion listener (library not served).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
