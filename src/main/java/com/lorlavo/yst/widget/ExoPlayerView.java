/*
 * A FrameLayout that wraps an ExoPlayer shown in a PlayerView, with the built-in controls off and
 * the picture stretched to fill. The controller methods guard against a released player and log
 * exceptions instead of throwing. setUrl stops playback and prepares an HLS source, but playback
 * waits for start() because play-when-ready is off. Player errors and state changes are turned
 * into numeric codes for the PlayerStatusListener. That listener is used without a null check, so
 * setPlayerCallback must run before any playback event arrives.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lorlavo.yst.R;
import com.lorlavo.yst.listener.PlayerControllerListener;
import com.lorlavo.yst.listener.PlayerStatusListener;
import com.lorlavo.yst.utils.SKLog;

public class ExoPlayerView extends FrameLayout implements PlayerControllerListener, Player.Listener {

    public final Context mContext;
    public ExoPlayer mPlayer;
    public DefaultDataSourceFactory mDataSourceFactory;
    public PlayerStatusListener mPlayerCallback;

    public ExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public final void initView() {
        // The layout inflates into this view, so exo_view is its descendant.
        LayoutInflater.from(mContext).inflate(R.layout.layout_exo_view, this);
        PlayerView playerView = findViewById(R.id.exo_view);
        playerView.setUseController(false);

        playerView.getKeepScreenOn();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // The user agent comes from the package name, and every HLS source created in setUrl
        // shares this factory.
        mDataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, mContext.getPackageName()));

        mPlayer = new ExoPlayer.Builder(mContext)
                .build();
        mPlayer.addListener(this);
        // With play-when-ready off, prepare() only buffers, and start() must be called to begin
        // playback.
        mPlayer.setPlayWhenReady(false);
        playerView.setPlayer(mPlayer);
    }


    public void setPlayerCallback(PlayerStatusListener playerCallback) {
        mPlayerCallback = playerCallback;
    }

    @Override
    public void start() {
        try {
            if (mPlayer != null){
                mPlayer.play();
            }
        } catch (Exception e) {
            SKLog.e("start："+ e);
        }
    }

    @Override
    public void stop() {
        try {
            if (mPlayer != null){
                mPlayer.stop();
            }
        } catch (Exception e) {
            SKLog.e("stop："+ e);
        }
    }

    @Override
    public void pause() {
        try {
            if (mPlayer != null){
                mPlayer.pause();
            }
        } catch (Exception e) {
            SKLog.e("pause："+ e);
        }
    }

    @Override
    public void releasePlayer() {
        try {
            if (mPlayer != null){
                mPlayer.removeListener(this);
                mPlayer.release();
                // Once the player is null, every controller method does nothing, the getters
                // return 0 and setUrl only logs; the view cannot play again.
                mPlayer = null;
            }
        } catch (Exception e) {
            SKLog.e("releasePlayer："+ e);
        }
    }

    @Override
    public void seekTo(long time) {
        try {
            if (mPlayer != null){
                mPlayer.seekTo(time);
            }
        } catch (Exception e) {
            SKLog.e("seekTo："+ e);
        }
    }

    @Override
    public long getDuration() {
        try {
            if (mPlayer != null){
                // Before the duration is known, ExoPlayer returns its unset-time constant here; 0
                // comes only with no player or an exception.
                return mPlayer.getDuration();
            }
        } catch (Exception e) {
            SKLog.e("getDuration："+ e);
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (mPlayer != null){
                return mPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            SKLog.e("getCurrentPosition："+ e);
        }
        return 0;
    }

    @Override
    public void setUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl)){
            Log.e("ExoPlayerView","url is null");
            return;
        }
        if (mPlayer == null){
            Log.e("ExoPlayerView","mPlayer == null");
            return;
        }
        try {
            // Stopping first drops the old source before the new one replaces it.
            mPlayer.stop();

            MediaItem mediaItem = MediaItem.fromUri(playUrl);
            // Every URL is treated as an HLS stream.
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(mDataSourceFactory).createMediaSource(mediaItem);
            mPlayer.setMediaSource(mediaSource);
            mPlayer.prepare();

        } catch (Exception e) {
            SKLog.e("setUrl："+e);
        }
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
        // Only these four error codes reach the callback, as 2, 10, 1 and 0; any other code
        // produces no callback.
        switch (error.errorCode){
            case PlaybackException.ERROR_CODE_UNSPECIFIED :
                mPlayerCallback.onError(2, error.getMessage());
                break;
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED :
                mPlayerCallback.onError(10, error.getMessage());
                break;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED :
                mPlayerCallback.onError(1, error.getMessage());
                break;
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS :
                mPlayerCallback.onError(0, error.getMessage());
                break;
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        // The states map to idle 1, buffering 2, ready 3 and ended 4.
        switch (playbackState){
            case Player.STATE_IDLE:
                //空闲状态-初始化。
                mPlayerCallback.onStatusChange(1);
                break;
            case Player.STATE_BUFFERING :
                //缓冲中
                mPlayerCallback.onStatusChange(2);
                break;
            case Player.STATE_READY :
                mPlayerCallback.onStatusChange(3);
                break;
            case Player.STATE_ENDED :
                mPlayerCallback.onStatusChange(4);
                break;
        }
    }

}
