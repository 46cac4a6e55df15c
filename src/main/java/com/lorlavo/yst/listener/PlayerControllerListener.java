/*
 * Player control contract: long position and duration queries, seeking, setting a URL, start,
 * pause, stop and release.
 */
package com.lorlavo.yst.listener;

/**
 * 播放器控制接口
 */

public interface PlayerControllerListener {

    long getCurrentPosition();

    long getDuration();

    void pause();

    void releasePlayer();

    void seekTo(long seekTime);

    void setUrl(String url);

    void start();

    void stop();

}
