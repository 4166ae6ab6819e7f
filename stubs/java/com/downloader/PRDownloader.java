// Stand-in for PRDownloader (com.downloader.PRDownloader): download(url, dirPath, fileName).build()
// gives a DownloadRequest that fetches the URL over HTTP when started.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
