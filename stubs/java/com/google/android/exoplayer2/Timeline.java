// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Timeline): a listener parameter type only;
// the stand-in player reports no timelines.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
