// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): measures
// nothing; the stand-in player does not adapt its bitrate.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
