// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.StatisticsCallback): receives progress.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
