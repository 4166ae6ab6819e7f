// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer): decodes nothing.
// prepare() checks on a background thread whether the media source answers, then reports on the
// main looper STATE_BUFFERING followed by STATE_READY, or onPlayerError and STATE_IDLE. The position
// is the one sought plus the time spent ready with playWhenReady set (there is no media duration).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    /** The position when playback last started or stopped advancing, and since when it advances (-1: not). */
    private long positionMs;
    private long playingSince = -1;
    /** Bumped by prepare, stop and release so that results of an earlier prepare are dropped. */
    private int generation;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            setState(playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setRepeatMode(int repeatMode) {
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return playingSince < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - playingSince;
    }

    /** There is no decoded timeline, so a seek sets the position and tells the listeners it was processed. */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
        }
        for (Player.EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public void prepare(final MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        final int prepared = ++generation;
        mainHandler.post(() -> {
            if (prepared == generation) {
                setState(STATE_BUFFERING);
            }
        });
        Thread probe = new Thread(() -> {
            IOException failure = null;
            try {
                mediaSource.maybeThrowSourceInfoRefreshError();
            } catch (IOException e) {
                failure = e;
            }
            final IOException error = failure;
            mainHandler.post(() -> {
                if (prepared != generation) {
                    return;
                }
                if (error == null) {
                    setState(STATE_READY);
                } else {
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(ExoPlaybackException.createForSource(error));
                    }
                    setState(STATE_IDLE);
                }
            });
        });
        probe.setDaemon(true);
        probe.start();
    }

    public void stop() {
        generation++;
        if (playbackState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        generation++;
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void setState(int state) {
        positionMs = getCurrentPosition();
        playingSince = playWhenReady && state == STATE_READY ? SystemClock.uptimeMillis() : -1;
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
