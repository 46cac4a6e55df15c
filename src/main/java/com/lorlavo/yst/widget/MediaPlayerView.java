/*
 * Wraps a MediaPlayer in a SurfaceView-based view and turns its callbacks into numeric statuses
 * and error codes for the PlayerStatusListener. The listener must be set with setPlayerCallback
 * before any playback, because each player callback calls it directly. A caller plays by calling
 * setUrl, waiting for status 3 (prepared), then calling start. The other control methods forward
 * to the same shared player, log any exception, and do nothing once releasePlayer has cleared it.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.lorlavo.yst.R;
import com.lorlavo.yst.listener.PlayerControllerListener;
import com.lorlavo.yst.listener.PlayerStatusListener;
import com.lorlavo.yst.utils.SKLog;

/**
 * Status codes sent to the listener are 2 for buffering, 3 for prepared or buffering ended, and 4
 * for completion. Error codes are 1 for unsupported, 2 for unknown or unlisted, and 10 for server
 * died.
 */
public class MediaPlayerView extends FrameLayout implements PlayerControllerListener {
    public PlayerStatusListener mPlayerCallback;
    public MediaPlayer mPlayer;
    public final Context mContext;

    public MediaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_media_view, this);
        // A single player is created per view and reused across URLs, because setUrl resets it
        // rather than replacing it.
        this.mPlayer = new MediaPlayer();
        // prepareAsync in setUrl returns at once, so this callback is the only signal that start
        // may be called.
        mPlayer.setOnPreparedListener(mp -> mPlayerCallback.onStatusChange(3));
        mPlayer.setOnCompletionListener(mp -> mPlayerCallback.onStatusChange(4));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            switch (what) {
                // Any other code passes what and extra in the message.
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    mPlayerCallback.onError(1, "");
                    break;
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    mPlayerCallback.onError(2, "");
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    mPlayerCallback.onError(10, "");
                    break;
                default:
                    mPlayerCallback.onError(2, "what = " + what + "  extra = " + extra);
                    break;
            }
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion callback and status 4 is not reported after an error.
            return true;
        });
        mPlayer.setOnInfoListener((mp, what, extra) -> {
            switch (what) {
                // Buffering end reports status 3, the same as prepared.
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mPlayerCallback.onStatusChange(2);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mPlayerCallback.onStatusChange(3);
                    break;
            }
            return true;
        });
        SurfaceView surfaceView = findViewById(R.id.media_view);
        // The video has no surface until the SurfaceView creates one, so the display is attached
        // here rather than in initView.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (mPlayer != null) {
                return mPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            SKLog.e("getCurrentPosition：" + e);
        }
        // With no player, or if the call throws, position 0 is reported.
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            if (mPlayer != null) {
                return mPlayer.getDuration();
            }
        } catch (Exception e) {
            SKLog.e("getDuration：" + e);
        }
        // -1, not 0, means no duration is known, which is different from the 0 that
        // getCurrentPosition falls back to.
        return -1;
    }

    @Override
    public void pause() {
        try {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        } catch (Exception e) {
            SKLog.e("pause：" + e);
        }
    }

    @Override
    public void releasePlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.release();
                // Clearing the field turns every later guarded call into a no-op. A second release
                // call also does nothing.
                mPlayer = null;
            }
        } catch (Exception e) {
            SKLog.e("releasePlayer：" + e);
        }
    }

    @Override
    public void seekTo(long position) {
        try {
            if (mPlayer != null) {
                // MediaPlayer.seekTo takes an int of milliseconds, so the long position is cast
                // down.
                mPlayer.seekTo((int) position);
            }
        } catch (Exception e) {
            SKLog.e("seekTo：" + e);
        }
    }

    public void setPlayerCallback(PlayerStatusListener callback) {
        this.mPlayerCallback = callback;
    }

    @Override
    public void setUrl(String url) {
        // An empty or null URL is only logged. The listener gets no error and the player keeps its
        // current state.
        if (TextUtils.isEmpty(url)) {
            Log.e("MediaPlayerView", "url is empty");
            return;
        }
        try {
            // reset returns a used player to the idle state, which setDataSource requires.
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaPlayerView", "setDataSource:" + e.getMessage());
            // Reported like an unknown player error, so the caller does not wait for a prepared
            // state that never comes.
            mPlayerCallback.onError(2, "setDataSource:" + e.getMessage());
        }
    }

    @Override
    public void start() {
        try {
            if (mPlayer != null) {
                mPlayer.start();
            }
        } catch (Exception e) {
            SKLog.e("start：" + e);
        }
    }

    @Override
    public void stop() {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
            }
        } catch (Exception e) {
            SKLog.i("stop：" + e);
        }
    }
}
