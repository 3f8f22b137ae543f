// Stand-in for PRDownloader's DownloadRequest (com.downloader): one HTTP download into dirPath/fileName.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.*;
import java.net.*;
import java.util.concurrent.Future;

public final class DownloadRequest {
    private final String url, dirPath, fileName;
    private volatile boolean cancelled;
    private volatile Future<?> future;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * This request has no progress, pause, resume or cancel listeners, unlike the library's
     * DownloadRequest, which offers setters for each before start.
     */
    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        int id = PRDownloader.IDS.incrementAndGet();
        PRDownloader.RUNNING.put(id, this);
        future = PRDownloader.EXECUTOR.submit(() -> {
            Error error = fetch();
            main.post(() -> {
                PRDownloader.RUNNING.remove(id);
                if (cancelled) return;
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        });
        return id;
    }

    void cancel() {
        cancelled = true;
        Future<?> f = future;
        if (f != null) f.cancel(true);
    }

    private Error fetch() {
        File file = new File(dirPath, fileName);
        boolean opened = false;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            int code = c.getResponseCode();
            if (code < 200 || code > 299) return new Error(new IOException("HTTP " + code + " for " + url));
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                opened = true;
                byte[] buf = new byte[8192];
                for (int n; !cancelled && (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            if (cancelled) file.delete();
            return null;
        } catch (Exception e) {
            if (opened) file.delete(); // drop the partial file
            return new Error(e);
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
