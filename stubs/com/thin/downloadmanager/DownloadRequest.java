/*
 * Stand-in for ThinDownloadManager's DownloadRequest (the library isn't served): what to fetch,
 * where to write it and whom to tell. ThinDownloadManager carries it out.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    public enum Priority { LOW, NORMAL, HIGH }

    final Uri uri;
    Uri destinationUri;
    RetryPolicy retryPolicy;
    Priority priority = Priority.NORMAL;
    Object downloadContext;
    DownloadStatusListenerV1 statusListener;

    /**
     * The library rejects a null URI or a non-http(s) scheme here; this stub stores any URI
     * unchecked.
     */
    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
