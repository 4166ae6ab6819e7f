// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ExtractorMediaSource): a progressive
// stream at a URI; it answers when an http(s) GET gets a status below 400, or the file exists.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    /**
     * Here the call opens its own HTTP connection or checks the file, while ExoPlayer's only
     * rethrows an error its loader already met.
     */
    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try {
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
            } finally {
                connection.disconnect();
            }
        } else if (uri.getPath() == null || !new File(uri.getPath()).isFile()) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
