package com.branevio.demo.AKGLDBV.storage;

import android.os.Environment;

import com.branevio.demo.AQQWWEWIOI.AppConfig;

import java.io.File;

/**
 * Where the app keeps its files: everything lives under the external storage directory
 * (templates in AppConfig.storageFolder, rendered videos in their own folder, scratch files in
 * the app's temp folder).
 */
public class FileStorage {
    /** Scratch folder of a render and its intermediate video; both go once a render succeeds. */
    public static final File outputDirectory = new File(getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.tempFolder + "/render");
    public static final File tempVideoFile = new File(getRootPath() + "/" + AppConfig.appFolder + "/" + AppConfig.tempFolder + "/temp.mp4");

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getBaseDirectory() {
        return getRootPath();
    }
}
