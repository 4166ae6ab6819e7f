package com.branevio.demo.AQQWWEWIOI;

/**
 * App-wide settings. The splash fills the remote ones from the settings database; the rest are
 * set by the screens that pick a template, or are fixed here.
 */
public class AppConfig {
    public static String baseUrl;
    public static String baseVideoPreview;
    public static String baseVideoThumb;
    public static String baseZipUrl;
    public static String baseCategory;
    public static String baseViddy;
    public static String baseTiktok;
    public static String id;
    public static Integer isUpdate;
    public static Integer cVersion;
    public static Integer adsCount;
    public static String baseUrlTwo;
    public static String songToken;
    public static String command;
    public static String adsBanner;
    public static String adsInterstitial;
    public static String adsNative;
    public static String adsOpen;
    public static Integer adsOneShow;
    public static Integer adsTwoShow;
    public static Integer adsThreeShow;

    // The template chosen in the player or the favourites, read by the editor and the render.
    public static String title;
    public static String videoAuthor;
    public static String videoCategory;
    public static String fileNameNoExt;
    public static boolean cropEnabled;
    public static String videoWidth;
    public static String videoHeight;

    public static final String appFolder = "VizoVideoMaker";
    public static final String tempFolder = ".temp";
    public static final String storageFolder = "VizoTemplates";
    public static final String projectFolder = storageFolder;
    public static final String zipPassword = "vizo";
    public static final String extraSearchQuery = "search_query";
    public static int adMode = 0;
    public static int interstitialMode = 0;
    public static boolean frameMode = false;

    public static String generateFileId() {
        return String.valueOf(System.currentTimeMillis());
    }
}
