// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlaybackException): the error a
// player reports when its media source cannot be loaded.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    private ExoPlaybackException(IOException cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
