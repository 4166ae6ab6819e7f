package com.branevio.demo.AMMBNC.shape;

/**
 * Frame shapes of the frame-mode editor; the name is stored as the current theme there.
 */
public enum FrameShape {
    HORIZONTAL_RECT
}
