// Stand-in for PRDownloader (com.downloader.Error): handed to OnDownloadListener.onError when a
// download fails (a server error status, or a connection or file error).
package com.downloader;

public class Error {
}
