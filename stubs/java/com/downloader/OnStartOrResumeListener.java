// Stand-in for PRDownloader (com.downloader.OnStartOrResumeListener): called on the main looper when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
