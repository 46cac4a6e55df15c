/*
 * Callback receiving int status changes, and errors as a code with a message.
 */
package com.lorlavo.yst.listener;

/**
 *获取控制播放器的播放状态
 */
public interface PlayerStatusListener {

    void onStatusChange(int status);

    void onError(int errorCode, String msg);
}
