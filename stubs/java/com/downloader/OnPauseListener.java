// Stand-in for PRDownloader (com.downloader.OnPauseListener): called on the main looper when a download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
