// Stand-in for PRDownloader (com.downloader.request.DownloadRequest): start() downloads the URL with
// HttpURLConnection on a background thread into dirPath/fileName (through a ".temp" file renamed at
// the end) and posts start, progress (at most every 100 ms) and the result on the main looper.
// The stand-in has no pause() or cancel(), so the pause and cancel listeners never fire.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The pause listener is dropped here, so it never runs; PRDownloader keeps it and calls it
     * when a download is paused.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Returns the download id. */
    public int start(final OnDownloadListener listener) {
        Thread worker = new Thread(() -> download(listener));
        worker.setDaemon(true);
        worker.start();
        // Ids here just count up with each start, while PRDownloader derives a download's id from
        // its URL, folder and file name.
        return IDS.incrementAndGet();
    }

    private void download(final OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File temp = new File(file.getPath() + ".temp");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                connection.disconnect();
                mainHandler.post(() -> listener.onError(new Error()));
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            long lastPost = 0;
            // Each start rewrites the temp file from its first byte, whereas PRDownloader can
            // resume from a partial temp file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && (now - lastPost >= 100 || done == total)) {
                        lastPost = now;
                        final Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot rename " + temp + " to " + file);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            mainHandler.post(() -> listener.onError(new Error()));
        }
    }
}
