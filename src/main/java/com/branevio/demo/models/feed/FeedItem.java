package com.branevio.demo.models.feed;

/** One short video of the feed; its URLs are absolute. */
public class FeedItem {
    public String name;
    public String videoUrl;
    public String thumbnailUrl;
    public String profileImageUrl;
}
