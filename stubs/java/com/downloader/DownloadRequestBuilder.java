// Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader): holds url and target file.
package com.downloader;

public final class DownloadRequestBuilder {
    private final String url, dirPath, fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Only build is offered here, whereas the library's builder also sets headers, tag, priority
     * and timeouts.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
