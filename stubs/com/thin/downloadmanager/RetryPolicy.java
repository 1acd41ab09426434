/*
 * Stand-in for ThinDownloadManager's RetryPolicy (the library isn't served): the timeout of each
 * attempt, and retry(), called before the one further attempt that a failed download gets.
 */
package com.thin.downloadmanager;

public interface RetryPolicy {
    int getCurrentTimeout();

    void retry();
}
