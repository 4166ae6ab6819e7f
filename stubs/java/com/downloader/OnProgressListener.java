// Stand-in for PRDownloader (com.downloader.OnProgressListener): called on the main looper as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
