package com.branevio.demo.model.category;

public class Category {
    public String id;
    public String name;
    /** Set on the device for the category whose videos are shown; the backend never sends it. */
    public boolean selected;
}
