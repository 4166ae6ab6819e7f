// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSource): only the Factory
// type; ExtractorMediaSource reads its URI itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
