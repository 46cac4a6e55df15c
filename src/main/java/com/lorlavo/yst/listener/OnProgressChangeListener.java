/*
 * Callback for int progress updates plus separate completion and failure notices.
 */
package com.lorlavo.yst.listener;

/**
 * 更新进度条监听器
 */

public interface OnProgressChangeListener {

    void onProgressChanged(int currentPosition);

    void onCompleted();

    /**
     * 下载失败
     */
    void onFailed();

}
