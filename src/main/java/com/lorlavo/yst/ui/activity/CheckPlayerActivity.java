/*
 * Runs a three-step playback check that the user starts by pressing the start button. Step 1 plays
 * an HLS H.265 stream through MediaPlayer on a surface view, and steps 2 and 3 play H.265 and
 * H.264 HLS streams through ExoPlayer. The shared mStep counter tells startCheck which step to set
 * up. Finishing a stream shows a yes/no bar, and either answer moves mStep on; after step 3 a
 * result dialog closes the activity. Both players are released on stop, on destroy and from the
 * dialog, and the release methods tolerate being called repeatedly.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.databinding.ActivityCheckPlayerBinding;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.FullScreenDialog;

import java.io.IOException;

public class CheckPlayerActivity extends BaseActivity<ActivityCheckPlayerBinding> implements View.OnClickListener {

    /**
     * Holds the ExoPlayer of the current step; it is null before step 2 and again after
     * releaseExo.
     */
    public ExoPlayer exoPlayer;
    /**
     * Only steps 1 to 3 play anything. Any other value matches no case in startCheck, which then
     * only hides the check and loading views. An error during step 3 opens the result dialog
     * instead of raising it.
     */
    public int mStep = 1;
    /**
     * Holds the step 1 player; it is null again once releaseMedia has run.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void initData() {
        Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.sk_rotate_circle);
        // A linear interpolator keeps the spinner turning at a constant speed instead of easing at
        // each turn.
        loadAnimation.setInterpolator(new LinearInterpolator());
        mViewBind.ivLoading.startAnimation(loadAnimation);
        mViewBind.btYes.setOnClickListener(this);
        mViewBind.btNo.setOnClickListener(this);
        // Nothing plays until this button is pressed, and the first press runs step 1 because
        // mStep starts at 1.
        mViewBind.btStartCheck.setOnClickListener(v -> startCheck());
        mViewBind.btCancel.setOnClickListener(v -> finish());
    }

    public final void initExoPlayer(String url) {
        Log.d("CheckPlayerActivity","init Exo Player");
        mViewBind.exoView.setVisibility(View.VISIBLE);
        mViewBind.exoView.setUseController(false);
        mViewBind.exoView.setKeepScreenOn(true);
        // Each call builds a fresh player and overwrites the field, so any previous instance must
        // already be released.
        exoPlayer = new ExoPlayer.Builder(this).build();
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    case Player.STATE_BUFFERING: {
                        mViewBind.flLoading.setVisibility(View.VISIBLE);
                        break;
                    }
                    case Player.STATE_READY: {
                        mViewBind.flLoading.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case Player.STATE_ENDED: {
                        // Stopping on end keeps the last frame from restarting; the yes/no bar
                        // then appears and takes focus so key navigation starts on the yes button.
                        exoPlayer.stop();
                        mViewBind.flLoading.setVisibility(View.INVISIBLE);
                        mViewBind.llBottomView.setVisibility(View.VISIBLE);
                        mViewBind.btYes.requestFocus();
                        break;
                    }
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                ToastUtils.showShortToast(mContext, getString(R.string.change_solve_unusual));

                // A failed step is skipped rather than retried, and the check moves straight on;
                // after the last step that is the result dialog.
                if (mStep < 3) {
                    mStep++;
                    startCheck();
                } else {
                    showResultDialog();
                }
            }
        });

        mViewBind.exoView.setPlayer(exoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(url);
        // The source is built as HLS over a plain HTTP data source, so the url must point to an
        // HLS playlist.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(mediaItem);
        exoPlayer.setMediaSource(mediaSource);
        exoPlayer.prepare();
        // Playback begins on its own once prepare finishes buffering; the spinner follows the
        // buffering and ready states above.
        exoPlayer.setPlayWhenReady(true);
    }

    public final void initMediaPlayer(){
        Log.d("CheckPlayerActivity","init Media Player");
        mediaPlayer = new MediaPlayer();
        mViewBind.mediaView.setVisibility(View.VISIBLE);
        try {
            mediaPlayer.setLooping(false);
            // Step 1 always uses this fixed stream; only the ExoPlayer steps take a url argument.
            mediaPlayer.setDataSource("https://video.example/OTT/check/test_h265_01.m3u8");
            mediaPlayer.setDisplay(mViewBind.mediaView.getHolder());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once, and playback is started later in the prepared listener
            // below.
            mediaPlayer.prepareAsync();
            // The spinner is hidden straight away and only shown again if a buffering-start info
            // event arrives.
            mViewBind.flLoading.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            // If setting the source throws, prepareAsync is never reached, so no listener fires
            // and the check stays on this step.
            Log.e("CheckPlayerActivity", "Exception: " + e);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            mediaPlayer.start();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and show the yes/no bar.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showShortToast(mContext, getString(R.string.change_solve_unusual));

            // This listener belongs to step 1, so mStep goes from 1 to 2 and startCheck then
            // releases this player before starting ExoPlayer.
            mStep++;
            startCheck();
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                    mViewBind.flLoading.setVisibility(View.VISIBLE);
                    break;
                }
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                    mViewBind.flLoading.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            return true;
        });
        // Completion mirrors ExoPlayer's ended state: stop, then show the yes/no bar with focus on
        // yes.
        mediaPlayer.setOnCompletionListener(mp -> {
            mediaPlayer.stop();
            mViewBind.llBottomView.setVisibility(View.VISIBLE);
            mViewBind.btYes.requestFocus();
        });
    }

    @Override
    public ActivityCheckPlayerBinding initViewBinding() {
        return ActivityCheckPlayerBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the bound views. Both branches do the same
        // thing, so the answer does not change the flow; for example, at mStep 3 either one opens
        // the result dialog.
        if (v == mViewBind.btYes) {
            mViewBind.llBottomView.setVisibility(View.GONE);
            if (mStep < 3) {
                mStep++;
                startCheck();
            } else {
                showResultDialog();
            }

        } else if (v == mViewBind.btNo) {
            mViewBind.llBottomView.setVisibility(View.GONE);
            if (mStep < 3) {
                mStep++;
                startCheck();
            } else {
                showResultDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The players are released here and in onStop, and the release methods are written so the
        // second call only hides the views again.
        releaseExo();
        releaseMedia();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on stop leaves mStep unchanged but drops the player, so a check sent to the
        // background does not resume its stream on return.
        releaseExo();
        releaseMedia();
    }

    public final void releaseExo() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        // The view is hidden even when no player existed.
        mViewBind.exoView.setVisibility(View.GONE);
    }
    public final void releaseMedia(){
        if(mediaPlayer!= null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mViewBind.mediaView.setVisibility(View.GONE);
    }

    public final void showResultDialog() {
        // If no dialog instance is returned, nothing is shown and the activity stays open on the
        // finished step.
        Dialog dialog = FullScreenDialog.getInstance(mContext, R.layout.dialog_common);
        if (dialog == null) return;
        RelativeLayout rlCommon = dialog.findViewById(R.id.dialog_common_rl);
        TextView contentTv = dialog.findViewById(R.id.dialog_common_content);
        TextView okTv = dialog.findViewById(R.id.dialog_common_ok);
        okTv.setText(getString(R.string.it_know));
        contentTv.setText(getString(R.string.check_completed));
        contentTv.setTextColor(Color.WHITE);
        // With cancel disabled, the only way out is the click handler on rlCommon below.
        dialog.setCancelable(false);
        dialog.show();
        rlCommon.requestFocus();
        // Clicking releases any remaining player before the activity finishes.
        rlCommon.setOnClickListener(v -> {
            releaseExo();
            releaseMedia();
            dialog.dismiss();
            finish();
        });
    }

    // Step 1 tests MediaPlayer with H.265, steps 2 and 3 test ExoPlayer with H.265 and H.264.
    public final void startCheck() {
        // The start prompt and the spinner are hidden at the start of every step; the new player's
        // listeners show the spinner again while buffering.
        mViewBind.llCheckView.setVisibility(View.INVISIBLE);
        mViewBind.flLoading.setVisibility(View.INVISIBLE);
        switch (mStep) {
            case 1: {
                mViewBind.tvTitle.setText(getString(R.string.media_4k_h265));
                initMediaPlayer();
                break;
            }
            case 2: {
                // Step 2 frees step 1's MediaPlayer and hides its surface before the ExoPlayer
                // view is shown.
                releaseMedia();
                mViewBind.tvTitle.setText(getString(R.string.exo_4k_h265));
                String url = "https://video.example/OTT/check/test_h265_02.m3u8";
                initExoPlayer(url);
                break;
            }
            case 3: {
                // Step 2's ExoPlayer is released before step 3 builds its own.
                releaseExo();
                mViewBind.tvTitle.setText(getString(R.string.exo_4k_h264));
                String url = "https://video.example/OTT/check/test_h264_03.m3u8";
                initExoPlayer(url);
                break;
            }
        }
    }

}
