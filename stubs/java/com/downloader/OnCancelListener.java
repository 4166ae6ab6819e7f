// Stand-in for PRDownloader (com.downloader.OnCancelListener): the app sets it with an empty body and nothing cancels a download.
package com.downloader;

public interface OnCancelListener {
}
