package com.branevio.demo.model.video;

/**
 * One template as the backend lists it: the player, the favourites, the picker and the local store
 * pass it around as JSON (the "videoInfo" extra). Counts, width and height arrive as strings.
 */
public class CropSettings {
    public String videoId;
    public String title;
    public String author;
    public String uploadedBy;
    public String category;
    /** The template zip's name, e.g. "love1.zip"; without ".zip" it is the template's folder. */
    public String fileName;
    /** The preview stream, relative to AppConfig.baseVideoPreview. */
    public String videoUrl;
    /** The thumbnail, relative to AppConfig.baseVideoThumb. */
    public String imagePath;
    public String downloadCount;
    public String viewCount;
    public String width;
    public String height;
}
