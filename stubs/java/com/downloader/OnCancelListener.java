// Stand-in for PRDownloader (com.downloader.OnCancelListener): called on the main looper when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
