/*
 * Callbacks for one download: start, failure message, progress value and the finished file's local
 * path.
 */
package com.pritevio.union.download;

public interface DownloadListener {
    void onStart();
    void onFailure(String msg);

    void onProgress(int totalProgress);

    void onFinish(String fileLocalPath);
}
