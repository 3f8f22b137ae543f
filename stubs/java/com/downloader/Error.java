// Stand-in for PRDownloader's Error (com.downloader): a failed download, with its cause.
package com.downloader;

/**
 * This Error holds only a cause, while the library's Error also tells server errors from
 * connection errors.
 */
public class Error {
    public final Throwable cause;

    public Error(Throwable cause) {
        this.cause = cause;
    }
}
