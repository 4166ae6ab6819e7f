package com.branevio.demo.model;

/**
 * One language tile: the name shown, the language sent with feed requests, its picture and colour.
 */
public class LanguageItem {
    public final String name;
    public final String language;
    public final int imageRes;
    public final String color;

    public LanguageItem(String name, String language, int imageRes, String color) {
        this.name = name;
        this.language = language;
        this.imageRes = imageRes;
        this.color = color;
    }
}
