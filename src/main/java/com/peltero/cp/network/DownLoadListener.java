package com.peltero.cp.network;

/**
 * Hears one HttpUtil.fileDownload. Calls come from background threads.
 */
public interface DownLoadListener {

    /**
     * Like every call here, this can arrive off the main thread, so post any UI work.
     */
    void onPrepare();

    /**
     * total is -1 when the server gives no length.
     */
    void onLoading(String path, long current, long total);

    void onLoadFinish(long total, String path);

    void onError(String error);
}
