// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackParameters): a listener parameter
// type only; the stand-in player always plays at normal speed.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
