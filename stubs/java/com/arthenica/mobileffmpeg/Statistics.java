// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Statistics): the output time ffmpeg has
// rendered so far, in milliseconds.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
