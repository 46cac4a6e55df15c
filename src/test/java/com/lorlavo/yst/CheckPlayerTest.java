/*
 * Drives CheckPlayerActivity's three-step player check under Robolectric. setUp makes every
 * MediaPlayer stream last 5 s of looper time, starts the activity and presses the start button, so
 * each test begins on step one with the first stream on the platform MediaPlayer. From step two
 * on, the streams play in ExoPlayer, whose ended and error events the tests inject through report
 * instead of real playback. The yes and no buttons both advance a step, and after the last step
 * the completion dialog shows. An error on either player moves on to the next step without showing
 * the question row.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.lorlavo.yst.databinding.ActivityCheckPlayerBinding;
import com.lorlavo.yst.ui.activity.CheckPlayerActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J17: the player check walks its three test streams; an error skips a step. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CheckPlayerTest {

    /**
     * Common prefix of the three stream URLs; the expected URLs differ only in the file name after
     * it.
     */
    private static final String CHECK = "https://video.example/OTT/check/";
    private CheckPlayerActivity a;
    private ActivityCheckPlayerBinding b;

    /**
     * Runs before each test, so every test starts on step one with the MediaPlayer already given
     * the first stream.
     */
    @Before
    public void setUp() {
        // The device's decoder: every stream "plays" for 5 s of the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        // setup() runs create, start and resume, so the binding and the players exist before the
        // start button is clicked.
        a = Robolectric.buildActivity(CheckPlayerActivity.class).setup().get();
        // The cast gives typed access to the check layout's views.
        b = (ActivityCheckPlayerBinding) a.mViewBind;
        b.btStartCheck.performClick();
    }

    /**
     * Reads the URI of ExoPlayer's current media item; it is only called once a stream has been
     * handed to ExoPlayer, because exoPlayer is null before that and null again after the activity
     * finishes.
     */
    private String exoUrl() {
        return a.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** An event of a stream, as ExoPlayer reports it to the listeners of the player. */
    @SuppressWarnings("unchecked")
    private static void report(ExoPlayer player, int flag, ListenerSet.Event<Player.Listener> event) throws Exception {
        // getClass() is the concrete player class, so the field must be declared on that class
        // itself; the event then reaches every listener the activity registered, as a real state
        // change would.
        Field listeners = player.getClass().getDeclaredField("listeners");
        // Needed because getDeclaredField also returns non-public fields, which cannot be read
        // without it.
        listeners.setAccessible(true);
        ((ListenerSet<Player.Listener>) listeners.get(player)).sendEvent(flag, event);
    }

    /**
     * Reports STATE_ENDED, as if the current ExoPlayer stream had played to its end.
     */
    private static void ended(ExoPlayer player) throws Exception {
        report(player, Player.EVENT_PLAYBACK_STATE_CHANGED, l -> l.onPlaybackStateChanged(Player.STATE_ENDED));
    }

    @Test
    public void checkWalksItsThreeStreamsThenCompletes() throws Exception {
        // Step one gives the first stream to the platform MediaPlayer, not to ExoPlayer.
        assertEquals(DataSource.toDataSource(CHECK + "test_h265_01.m3u8"), shadowOf(a.mediaPlayer).getDataSource());
        assertEquals(a.getString(R.string.media_4k_h265), b.tvTitle.getText().toString());
        // Six seconds passes the 5 s duration set in setUp, so the stream completes and the
        // question row appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, b.llBottomView.getVisibility());

        // Yes on step one releases the MediaPlayer and moves the second stream to ExoPlayer.
        b.btYes.performClick();
        assertNull(a.mediaPlayer);
        assertEquals(CHECK + "test_h265_02.m3u8", exoUrl());
        assertEquals(a.getString(R.string.exo_4k_h265), b.tvTitle.getText().toString());
        ended(a.exoPlayer);
        assertEquals(View.VISIBLE, b.llBottomView.getVisibility());

        // No advances to the third stream exactly as Yes does.
        b.btNo.performClick();
        assertEquals(CHECK + "test_h264_03.m3u8", exoUrl());
        ended(a.exoPlayer);
        b.btYes.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.check_completed), ((TextView) dialog.findViewById(R.id.dialog_common_content)).getText().toString());
        // Clicking the dialog's layout finishes the activity and releases ExoPlayer.
        dialog.findViewById(R.id.dialog_common_rl).performClick();
        assertTrue(a.isFinishing());
        assertNull(a.exoPlayer);
    }

    @Test
    public void anErrorSkipsTheStep() {
        // An error on the step-one MediaPlayer, with what 1 and extra 0.
        shadowOf(a.mediaPlayer).invokeErrorListener(1, 0);
        assertEquals(a.getString(R.string.change_solve_unusual), ShadowToast.getTextOfLatestToast());
        // The check is now on step 2, and the bottom row stays hidden because no question is asked
        // for the failed stream.
        assertEquals(2, a.mStep);
        assertEquals(CHECK + "test_h265_02.m3u8", exoUrl());
        assertEquals(View.GONE, b.llBottomView.getVisibility());
    }

    @Test
    public void anErrorInTheLastStepShowsTheResult() throws Exception {
        // Step one is skipped by an error; step two then ends normally and Yes moves on to the
        // third stream.
        shadowOf(a.mediaPlayer).invokeErrorListener(1, 0);
        ended(a.exoPlayer);
        b.btYes.performClick();
        assertEquals(CHECK + "test_h264_03.m3u8", exoUrl());
        // A decoding failure on the last stream has to lead to the result dialog, just as an
        // answer would.
        report(a.exoPlayer, Player.EVENT_PLAYER_ERROR, l -> l.onPlayerError(new PlaybackException(
                "decoder", new IllegalStateException(), PlaybackException.ERROR_CODE_DECODING_FAILED)));
        // Runs all work queued on the main looper before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(a.getString(R.string.check_completed), ((TextView) dialog.findViewById(R.id.dialog_common_content)).getText().toString());
    }
}
