package com.branevio.demo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A media store bucket (folder) and its images, newest first.
 */
public class MediaDirectory {
    private final String name;
    private final List<MediaItem> medias = new ArrayList<>();

    public MediaDirectory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<MediaItem> getMedias() {
        return medias;
    }
}
