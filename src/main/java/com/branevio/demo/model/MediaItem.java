package com.branevio.demo.model;

/**
 * One image of the media store. selectCount is how many times it is in the selection.
 */
public class MediaItem {
    public final String path;
    public int selectCount;

    public MediaItem(String path) {
        this.path = path;
    }
}
