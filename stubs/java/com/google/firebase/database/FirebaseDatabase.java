// Stand-in for Firebase Realtime Database: reads nodes over its REST form (GET <url>/<path>.json),
// where <url> is the app's string resource firebase_database_url.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

public class FirebaseDatabase {
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /** The database of the running application (found through ActivityThread, as no FirebaseApp is set up). */
    public static FirebaseDatabase getInstance() {
        Application app = ActivityThread.currentApplication();
        int id = app.getResources().getIdentifier("firebase_database_url", "string", app.getPackageName());
        return new FirebaseDatabase(app.getString(id));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
