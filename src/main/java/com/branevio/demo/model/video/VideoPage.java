package com.branevio.demo.model.video;

import java.util.List;

/** One page of templates, for a category or a search. */
public class VideoPage {
    public boolean success;
    public int totalPage;
    public List<CropSettings> data;
}
