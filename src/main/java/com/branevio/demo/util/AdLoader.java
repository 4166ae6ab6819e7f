/*
 * Keeps templates in one SQLite table keyed by kind and video id, so one template can be both
 * saved and created, but appears at most once within a kind. Writes replace any row with the same
 * key, and reads turn the stored JSON back into CropSettings with Gson. open must be called before
 * any other method, since every query and write uses the database handle it sets.
 */
package com.branevio.demo.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.branevio.demo.model.video.CropSettings;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of templates: the ones saved as favourites and the ones downloaded, each kept
 * as its JSON under its video id. Every change posts a VideosChangedEvent.
 */
public class AdLoader extends SQLiteOpenHelper {
    private static final String SAVED = "saved";
    private static final String CREATED = "created";
    /**
     * Null until open(); once set it is kept for the helper's lifetime, and nothing here closes
     * it.
     */
    private SQLiteDatabase db;

    public AdLoader(Context context) {
        super(context, "templates.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key lets one template sit in both kinds, while a second put of the same
        // kind and id hits the key and is replaced.
        db.execSQL("CREATE TABLE videos (kind TEXT NOT NULL, video_id TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (kind, video_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getWritableDatabase();
    }

    public List<CropSettings> getSavedVideos() {
        return list(SAVED);
    }

    public List<CropSettings> getCreatedVideos() {
        return list(CREATED);
    }

    public boolean isSaved(CropSettings video) {
        // Counts matching rows instead of loading the JSON; the key allows at most one, so the
        // count is 0 or 1.
        return DatabaseUtils.queryNumEntries(db, "videos", "kind = ? AND video_id = ?", new String[]{SAVED, video.videoId}) > 0;
    }

    public void setSaved(CropSettings video, boolean saved) {
        if (saved) {
            // Saving goes through put, which posts the change event itself; the delete branch
            // below posts its own.
            put(SAVED, video);
        } else {
            // Deleting an id that is not saved changes no row but still posts the event.
            db.delete("videos", "kind = ? AND video_id = ?", new String[]{SAVED, video.videoId});
            EventBus.getDefault().post(new VideosChangedEvent());
        }
    }

    /** Records a downloaded template. */
    public void addCreatedVideo(CropSettings video) {
        put(CREATED, video);
    }

    private void put(String kind, CropSettings video) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("video_id", video.videoId);
        values.put("json", new Gson().toJson(video));
        // Replacing rather than ignoring keeps the stored JSON equal to the latest copy passed in.
        db.insertWithOnConflict("videos", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        EventBus.getDefault().post(new VideosChangedEvent());
    }

    /** Newest first. */
    private List<CropSettings> list(String kind) {
        List<CropSettings> videos = new ArrayList<>();
        // There is no timestamp column; order comes from SQLite's implicit rowid, which grows as
        // rows are inserted.
        Cursor cursor = db.query("videos", new String[]{"json"}, "kind = ?", new String[]{kind}, null, null, "rowid DESC");
        while (cursor.moveToNext()) {
            videos.add(new Gson().fromJson(cursor.getString(0), CropSettings.class));
        }
        // The returned list holds decoded copies that do not depend on the cursor or the database.
        cursor.close();
        return videos;
    }
}
