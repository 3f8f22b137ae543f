// Stand-in for PRDownloader (com.downloader): entry point; downloads run on a shared executor.
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    static final AtomicInteger IDS = new AtomicInteger();

    private PRDownloader() {}

    /**
     * Works without PRDownloader.initialize, which the library requires before the first download.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancelAll() {
        for (DownloadRequest r : RUNNING.values()) r.cancel();
        RUNNING.clear();
    }
}
