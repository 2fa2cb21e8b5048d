// Stand-in for PLDroidPlayer's PLVideoView (library not served): hands playback to Android's
// VideoView, which it holds and fills, and passes its completion, error and info events on in the
// listener shapes the app uses.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends FrameLayout {
    private static final int INFO_FIRST_FRAME = 10002;
    private static final int ERROR_IO = -3;
    private static final int ERROR_OPEN = -2;

    private final VideoView videoView;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public void setOnCompletionListener(final PLOnCompletionListener listener) {
        videoView.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    public void setOnErrorListener(final PLOnErrorListener listener) {
        videoView.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every error that is not an I/O one reports -2 in this stub, while PLDroidPlayer
                // also reports other error codes of its own.
                return listener.onError(extra == MediaPlayer.MEDIA_ERROR_IO ? ERROR_IO : ERROR_OPEN);
            }
        });
    }

    public void setOnInfoListener(final PLOnInfoListener listener) {
        videoView.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ? INFO_FIRST_FRAME : what, extra);
                return true;
            }
        });
    }
}
