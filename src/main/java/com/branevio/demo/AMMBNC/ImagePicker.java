/*
 * Builds the picker's folder list off the calling thread. loadDirectories either parks its options
 * and callback in two static fields and asks for the read permission, or runs a media store query
 * inside a BackgroundTask and hands the grouped list to the callback in onPostExecute.
 * onPermissionResult replays a parked request once the permission holds, so the host activity must
 * forward its permission answer there for anything to load.
 */
package com.branevio.demo.AMMBNC;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.branevio.demo.model.MediaDirectory;
import com.branevio.demo.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Reads the device's images from the media store, grouped by folder (bucket), newest first.
 * GIFs are left out unless the "SHOW_GIF" option is true. Without the permission it asks for it
 * once, and the activity's onRequestPermissionsResult hands the answer to onPermissionResult.
 */
public class ImagePicker {

    public interface DirectoryCallback {
        void onLoaded(List<MediaDirectory> list);
    }

    /**
     * Only one request is parked at a time, and a second call before the answer replaces the
     * first.
     */
    private static Bundle pendingOptions;
    private static DirectoryCallback pendingCallback;

    public static void loadDirectories(final Context context, Bundle options, final DirectoryCallback callback) {
        if (!PermissionUtil.isAllowed(context)) {
            pendingOptions = options;
            pendingCallback = callback;
            // The context must be an Activity here or the cast throws; no image loading happens
            // until onPermissionResult runs.
            ActivityCompat.requestPermissions((Activity) context, new String[]{PermissionUtil.permission()}, 0);
            return;
        }
        // Read before the task starts, so options must be non-null on this path.
        final boolean showGif = options.getBoolean("SHOW_GIF", false);
        TaskExecutor.getInstance().execute(new BackgroundTask<List<MediaDirectory>, Void>() {
            @Override
            protected List<MediaDirectory> doInBackground() {
                String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
                // With GIFs hidden, the filter "mime_type != ?" bound to "image/gif" drops them
                // inside the query; with GIFs shown, both selection and args are null and every
                // image row comes back.
                String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
                String[] args = showGif ? null : new String[]{"image/gif"};
                // LinkedHashMap keeps folders in first-seen order, and rows arrive newest first,
                // so a folder's place follows its newest image: rows A, B, A give [A with 2
                // images, B with 1].
                Map<String, MediaDirectory> byName = new LinkedHashMap<>();
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // A null cursor gives an empty list rather than an error.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column 1 is the bucket name and column 0 the file path, matching the
                        // order of the projection.
                        String name = cursor.getString(1);
                        MediaDirectory directory = byName.get(name);
                        if (directory == null) {
                            directory = new MediaDirectory(name);
                            byName.put(name, directory);
                        }
                        directory.getMedias().add(new MediaItem(cursor.getString(0)));
                    }
                    cursor.close();
                }
                return new ArrayList<>(byName.values());
            }

            @Override
            protected void onPostExecute(List<MediaDirectory> list) {
                callback.onLoaded(list);
            }
        });
    }

    /** Loads what loadDirectories put off, if the permission was granted; a denial loads nothing. */
    public static void onPermissionResult(Context context) {
        // Cleared before the reload, so the same parked request can't be loaded twice by a
        // repeated answer.
        DirectoryCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null && PermissionUtil.isAllowed(context)) {
            loadDirectories(context, pendingOptions, callback);
        }
    }
}
