/*
 * Stand-in for ThinDownloadManager (the library isn't served): an HTTP GET on a worker thread that
 * writes the destination file and reports progress, completion or failure on the main looper.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThinDownloadManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing and starts a new thread per request, whereas the library's add returns a
     * download id and feeds a fixed pool of dispatcher threads by priority.
     */
    public void add(final DownloadRequest request) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(request);
                } catch (IOException e) {
                    if (request.retryPolicy == null) {
                        fail(request, 0, e.toString());
                        return;
                    }
                    // A failed download gets one more attempt here; the library keeps retrying
                    // until retry() signals the attempts are used up.
                    request.retryPolicy.retry();
                    try {
                        download(request);
                    } catch (IOException again) {
                        fail(request, 0, again.toString());
                    }
                }
            }
        });
        worker.setPriority(request.priority == DownloadRequest.Priority.HIGH ? Thread.MAX_PRIORITY : Thread.NORM_PRIORITY);
        worker.start();
    }

    private void download(final DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
        if (request.retryPolicy != null) {
            connection.setConnectTimeout(request.retryPolicy.getCurrentTimeout());
            connection.setReadTimeout(request.retryPolicy.getCurrentTimeout());
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            fail(request, code, connection.getResponseMessage());
            return;
        }
        final long total = connection.getContentLengthLong();
        File file = new File(request.destinationUri.getPath());
        long done = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final long downloaded = done;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.statusListener.onProgress(request, total, downloaded, total > 0 ? (int) (downloaded * 100 / total) : 0);
                    }
                });
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.statusListener.onDownloadComplete(request);
            }
        });
    }

    private void fail(final DownloadRequest request, final int errorCode, final String errorMessage) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.statusListener.onDownloadFailed(request, errorCode, errorMessage);
            }
        });
    }
}
