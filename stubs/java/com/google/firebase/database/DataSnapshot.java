// Stand-in for Firebase Realtime Database (DataSnapshot): a read JSON value; getValue converts it with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The child node; an absent child has the value null. */
    public DataSnapshot child(String name) {
        JsonElement child = value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        return new DataSnapshot(child == null ? JsonNull.INSTANCE : child);
    }

    public <T> T getValue(Class<T> type) {
        return value.isJsonNull() ? null : new Gson().fromJson(value, type);
    }
}
