// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource): a source the player
// prepares; maybeThrowSourceInfoRefreshError throws when the media cannot be reached.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    void maybeThrowSourceInfoRefreshError() throws IOException;
}
