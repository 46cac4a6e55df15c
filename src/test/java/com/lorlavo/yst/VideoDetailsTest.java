/*
 * Opens VideoDetailsActivity for served titles and checks the detail page, playback through the
 * system MediaPlayer or ExoPlayer as the stored prefs choose, episode switching, previews of paid
 * titles, collecting and the reports the page sends. Requests are read through sent(), which keeps
 * the StandInServer.journal() entries since setUp whose body mentions the opened title, and
 * form(), which turns a form body into decoded fields. Playback time moves with the main looper's
 * clock against the MediaInfo provider set in setUp, which gives every source 60 s. open() stores
 * the controller so tearDown can take each activity down.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.base.BaseViewHolder;
import com.lorlavo.yst.databinding.LayoutRecommendItemBinding;
import com.lorlavo.yst.model.DetailRecommendBean;
import com.lorlavo.yst.model.CheckCodeModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.ui.adapter.RecommendAdapter;
import com.lorlavo.yst.ui.activity.LoginActivity;
import com.lorlavo.yst.ui.activity.SinglePayActivity;
import com.lorlavo.yst.ui.activity.UserActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.GsonUtils;
import com.lorlavo.yst.widget.MediaPlayerView;
import com.lorlavo.yst.widget.PlayerMenuView;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** J6/J7/J20: the detail page, playback through the chosen player, the trial, and the play reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VideoDetailsTest {

    /**
     * Base of the expected stream URLs: the program code, then resolution, dynamic range and
     * codec, for example P_S2002_01/4K_HDR_265.m3u8.
     */
    private static final String VOD = "https://video.example/vod/";
    /**
     * Kept so tearDown, or a test that opens a second title, can pause, stop and destroy the
     * running page.
     */
    private ActivityController<VideoDetailsActivity> controller;
    private VideoDetailsActivity a;
    /**
     * Journal size when the test began; sent() ignores the entries before it.
     */
    private int mark;
    /**
     * Content id of the opened title; sent() keeps only requests whose lower-cased body contains
     * it.
     */
    private String title;

    @Before
    public void setUp() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The device's decoder: every data source "plays" for 60 s of the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        mark = StandInServer.journal().size();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop, destroy in the lifecycle's order, so the page can release its players.
            controller.pause().stop().destroy();
        }
    }

    /** Logs in through the app's SMS calls, then keeps the user as LoginActivity does. */
    static void login(String phone) {
        // The code request comes first, so StandInServer.issuedCode has a code for this phone when
        // the check is sent.
        ScreenTest.<String>call(cb -> RequestFactory.getVerifyCode(phone, cb));
        String data = ScreenTest.<String>call(cb -> RequestFactory.getCheckCode(phone, StandInServer.issuedCode(phone), cb));
        CheckCodeModel m = GsonUtils.fromJson(data, CheckCodeModel.class);
        // Kept in both AppConfig and prefs, so the page sees a logged-in user whose loginAccount
        // is u followed by the phone.
        AppConfig.USER_ID = m.getUserId();
        AppConfig.TICKET = m.getTicket();
        App.spUtils.putString("userId", m.getUserId(), true);
        App.spUtils.putString("ticket", m.getTicket(), true);
    }

    /** The requests to a path (ending) about the title being tested, since the test began. */
    private List<Map<String, String>> sent(String pathEnd) {
        // Example: a body with code=S_S2001 lower-cases to code=s_s2001 and so matches title s2001
        // even though it carries no contentId.
        List<Map<String, String>> all = StandInServer.journal();
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> e : all.subList(mark, all.size())) {
            if (e.get("path").endsWith(pathEnd) && e.get("body").toLowerCase().contains(title)) {
                found.add(e);
            }
        }
        return found;
    }

    private static Map<String, String> form(Map<String, String> entry) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : entry.get("body").split("&")) {
            // Splits at the first equals sign only, so a value may contain more; a pair without
            // one maps its key to an empty string, and an empty body yields one empty key.
            String[] kv = pair.split("=", 2);
            map.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8.name()));
        }
        return map;
    }

    private void open(String contentId) throws InterruptedException {
        // Set before the page is built, so sent() already filters on this title while the page's
        // first requests arrive.
        title = contentId;
        controller = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("contentId", contentId)).setup();
        a = controller.get();
        // Both the state and base beans must be loaded before the tests read the page.
        Wait.until("detail state", () -> a.mDetailStateBean != null && a.mDetailBaseBean != null);
    }

    /**
     * Writes the four settings the page reads to choose its player and stream; for example 8K,
     * HDR, 265 with exo selects 8K_HDR_265 on ExoPlayer.
     */
    private static void prefs(String resolution, String sdr, String format, boolean exo) {
        App.spUtils.putString("resolution", resolution, true);
        App.spUtils.putString("sdr", sdr, true);
        App.spUtils.putString("format", format, true);
        App.spUtils.putBoolean("isExoPlayer", exo, true);
    }

    /** True when the system player was handed this URL. */
    private boolean mediaPlays(String url) {
        // Compares as DataSource objects, the form in which the MediaPlayer shadow records what it
        // was given.
        return DataSource.toDataSource(url).equals(shadowOf(((MediaPlayerView) a.mViewBind.mediaPlayer).mPlayer).getDataSource());
    }

    private String exoUrl() {
        // Null until ExoPlayer has a media item; otherwise the URI of the current one.
        return a.mViewBind.exoPlayer.mPlayer.getCurrentMediaItem() == null ? null
                : a.mViewBind.exoPlayer.mPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void seriesDetailShowsEpisodesAndRecommendationsAndCollects() throws Exception {
        login("13800030001");
        open("s2001");
        Wait.until("recommendations", () -> a.mViewBind.rvDetailRecommend.getAdapter() != null);
        assertEquals("长风万里", a.mViewBind.tvDetailSeriesName.getText().toString());
        assertEquals("6 episodes, complete", a.mViewBind.tvEpisodeNum.getText().toString());
        assertEquals(6, a.mViewBind.rvEpisode.getAdapter().getItemCount());
        // Six episodes fit on one episode page, so there is a single index tab.
        assertEquals(1, a.mViewBind.episodeIndexLayout.getChildCount());
        assertEquals(6, a.mViewBind.rvDetailRecommend.getAdapter().getItemCount());
        assertEquals(View.GONE, a.mViewBind.noRecommendTip.getVisibility());
        assertFalse(a.isFavorite);

        // collect: the server call, the button, and the collection report
        a.mViewBind.btnDetailCollect.performClick();
        Wait.until("collected", () -> a.isFavorite);
        assertEquals("s2001", form(sent("/collectionHistory/addCollection").get(0)).get("contentId"));
        assertEquals("S_S2001", form(sent("/collectionHistory/addCollection").get(0)).get("code"));
        assertEquals(R.drawable.detail_collected_selector, shadowOf(a.mViewBind.btnDetailCollect.getBackground()).getCreatedFromResId());
        // The collection report goes out on its own after the button changes, so it is waited for.
        Wait.until("collect report", () -> sent("/report/collection").size() == 1);
        JSONObject report = new JSONObject(sent("/report/collection").get(0).get("body"));
        assertEquals("collect", report.getString("eventType"));
        assertEquals("P_S2001_01", report.getString("videoId"));
        assertEquals("S_S2001", report.getString("albumId"));
        assertEquals("长风万里", report.getString("albumName"));
        // loginAccount is the user id stored by login, u plus the phone.
        assertEquals("u13800030001", report.getString("loginAccount"));
        assertEquals("phone", report.getString("loginType"));

        // uncollect
        a.mViewBind.btnDetailCollect.performClick();
        Wait.until("uncollected", () -> !a.isFavorite);
        assertEquals("s2001", form(sent("/collectionHistory/cancelCollection").get(0)).get("contentId"));
        assertEquals(R.drawable.detail_collect_selector, shadowOf(a.mViewBind.btnDetailCollect.getBackground()).getCreatedFromResId());
        Wait.until("uncollect report", () -> sent("/report/collection").size() == 2);
        assertEquals("uncollect", new JSONObject(sent("/report/collection").get(1).get("body")).getString("eventType"));

        // logged out: the button opens the login screen and sends nothing
        AppConfig.USER_ID = "";
        // With USER_ID emptied the page counts as logged out, so the click starts the login
        // screen.
        a.mViewBind.btnDetailCollect.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Gives a stray add request time to reach the journal before the count is checked.
        Thread.sleep(300);
        assertEquals(1, sent("/collectionHistory/addCollection").size());
    }

    @Test
    public void freshInstallPlaysFallbackUrlThenNextEpisodeAndReports() throws Exception {
        // no play settings stored: nothing matches, so each episode falls back to its 4K HDR H.265 URL
        open("s2002");
        Wait.until("episode 1 url", () -> mediaPlays(VOD + "P_S2002_01/4K_HDR_265.m3u8"));
        Wait.until("playing", () -> a.isPlaying);
        // A play start sends two requests, the playStart report and the statistic report, and both
        // are awaited.
        Wait.until("play start report", () -> sent("/report/playStart").size() == 1 && sent("/statistic/report").size() == 1);
        JSONObject start = new JSONObject(sent("/report/playStart").get(0).get("body"));
        assertEquals("playStart", start.getString("eventType"));
        assertEquals("P_S2002_01", start.getString("videoId"));
        assertEquals("S_S2002", start.getString("albumId"));
        assertEquals("城南旧梦", start.getString("albumName"));
        assertEquals(1, start.getInt("videoFree"));
        assertEquals("1", start.getString("videppayType"));
        assertEquals(1, start.getInt("albumFree"));
        assertEquals("1", start.getString("payType"));
        assertEquals(0, start.getInt("isEntitled"));
        // Not logged in here, so loginType is empty and the episode is not entitled.
        assertEquals("", start.getString("loginType"));
        // The report's startTime is the page's mStartTime, kept below to check the end report.
        assertEquals(String.valueOf(a.mStartTime), start.getString("startTime"));
        assertEquals("PT=sk&CHID=18120101&APP_VER=1.0.0", start.getString("qua"));
        assertEquals("P_S2002_01", form(sent("/statistic/report").get(0)).get("programCode"));

        // the end of episode 1 reports it and moves on to episode 2 with its own URL
        long startTime = a.mStartTime;
        // 61 s passes the 60 s length, so the system player completes episode 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Wait.until("episode 2 url", () -> mediaPlays(VOD + "P_S2002_02/4K_HDR_265.m3u8"));
        // mIndex is zero-based: 1 is episode 2.
        assertEquals(1, a.mIndex);
        // The second playUrl request, index 1, asks for episode 2's program.
        assertEquals("P_S2002_02", form(sent("/auth/playUrl").get(1)).get("programCode"));
        Wait.until("play end report", () -> sent("/report/playEnd").size() == 1 && sent("/statistic/playtime").size() == 1);
        JSONObject end = new JSONObject(sent("/report/playEnd").get(0).get("body"));
        assertEquals("P_S2002_01", end.getString("videoId"));
        assertEquals("S_S2002", end.getString("albumId"));
        assertEquals(String.valueOf(startTime), end.getString("startTime"));
        // The duration is in seconds; for example a start at 0 and an end at 61,000 ms give 61,
        // and 60 to 62 pass.
        assertTrue(Math.abs((Long.parseLong(end.getString("endTime")) - startTime) / 1000 - end.getLong("duration")) <= 1);
        Map<String, String> playTime = form(sent("/statistic/playtime").get(0));
        assertEquals("P_S2002_01", playTime.get("programCode"));
        assertEquals("城南旧梦", playTime.get("seriesName"));
        assertTrue(Math.abs(end.getLong("duration") - Long.parseLong(playTime.get("duration"))) <= 1);

        // episode 05 is not launched yet: a toast, and nothing is loaded
        a.mViewBind.rvEpisode.scrollToPosition(4);
        // Idling lays out the scrolled list so the holder at position 4 exists.
        shadowOf(Looper.getMainLooper()).idle();
        a.mViewBind.rvEpisode.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(a.getString(R.string.program_be_launched), ShadowToast.getTextOfLatestToast());
        // The click leaves the current episode unchanged.
        assertEquals(1, a.mIndex);
        Thread.sleep(300);
        // Still two playUrl requests, one per played episode, so episode 5 requested nothing.
        assertEquals(2, sent("/auth/playUrl").size());
    }

    @Test
    public void aTitleWithoutProgramsPlaysNothingAndStaysUsable() throws Exception {
        // an exception thrown in a request's callback, which would crash the app
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava cannot deliver, so a callback exception is seen here; the finally
        // block resets the handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            open("test-no-programs");
            assertTrue(crashes.toString(), crashes.isEmpty());
            // No program means no player content is set.
            assertNull(a.mPlayerContentInfo);
            a.mViewBind.btUserCenter.performClick();
            // The page still reacts to its buttons after loading a title without programs.
            assertEquals(UserActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void exoPlayerGetsTheUrlOfThePrefsAndTheEndOfAMovieSavesHistory() throws Exception {
        login("13800030002");
        prefs("8K", "HDR", "265", true);
        open("m1001");
        Wait.until("exo url", () -> (VOD + "P_M1001_01/8K_HDR_265.m3u8").equals(exoUrl()));
        // With ExoPlayer chosen the system player's view is hidden.
        assertEquals(View.GONE, a.mViewBind.mediaPlayer.getVisibility());
        // the player's states, as ExoPlayer reports them to its listener
        a.mViewBind.exoPlayer.onPlaybackStateChanged(Player.STATE_READY);
        assertTrue(a.initReady && a.isPlaying);
        a.mViewBind.exoPlayer.onPlaybackStateChanged(Player.STATE_ENDED);
        Wait.until("history saved, page closed", a::isFinishing);
        Map<String, String> history = form(sent("/collectionHistory/addHistory").get(0));
        // A movie played to its end is saved as 100.0 percent watched.
        assertEquals("100.0", history.get("percent"));
        assertEquals("m1001", history.get("contentId"));
        assertEquals("S_M1001", history.get("code"));
        assertEquals("P_M1001_01", history.get("programCode"));
        assertEquals("u13800030002", history.get("userId"));
        Wait.until("play end report", () -> sent("/report/playEnd").size() == 1);
        assertEquals("P_M1001_01", new JSONObject(sent("/report/playEnd").get(0).get("body")).getString("videoId"));
        assertEquals("phone", new JSONObject(sent("/report/playEnd").get(0).get("body")).getString("loginType"));
    }

    @Test
    public void playerErrorsAndAnOfflineEpisode() throws Exception {
        open("s2003");
        Wait.until("episode 1 url", () -> mediaPlays(VOD + "P_S2003_01/4K_HDR_265.m3u8"));
        Wait.until("playing", () -> a.isPlaying);
        ShadowMediaPlayer system = shadowOf(((MediaPlayerView) a.mViewBind.mediaPlayer).mPlayer);
        system.invokeErrorListener(-1010, 0);
        // This error code only shows the unsupported-format toast; the player is not switched.
        assertEquals(a.getString(R.string.device_not_support_format), ShadowToast.getTextOfLatestToast());

        // an unknown error switches to ExoPlayer for good and loads the episode again
        system.invokeErrorListener(1, 0);
        // Any other error, here code 1, stores the ExoPlayer choice so later starts use it too.
        assertTrue(App.spUtils.getBoolean("isExoPlayer"));
        assertEquals(View.VISIBLE, a.mViewBind.exoPlayer.getVisibility());
        // The same episode URL is loaded again, now on ExoPlayer.
        Wait.until("exo url", () -> (VOD + "P_S2003_01/4K_HDR_265.m3u8").equals(exoUrl()));

        // episode 03 is offline: the selection moves, a toast, nothing loaded
        a.mViewBind.rvEpisode.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(a.getString(R.string.offline_tips), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // Two playUrl requests, the first load and the reload on ExoPlayer, so the offline episode
        // sent none.
        assertEquals(2, sent("/auth/playUrl").size());

        // a network error: the alert, and (logged out, nothing saved) the page closes
        a.mViewBind.exoPlayer.onPlayerError(new PlaybackException("net", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        // A network error shows this alert and closes the page.
        assertEquals(a.getString(R.string.net_awesome_try_again), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(a.isFinishing());
        // Logged out, so closing saves no history.
        assertTrue(sent("/collectionHistory/addHistory").isEmpty());
    }

    @Test
    public void paidMovieWithoutOrderPlaysThePreviewThenAsksToBuy() throws Exception {
        login("13800030004");
        prefs("4K", "SDR", "264", false);
        open("m1003");
        // A paid title without an order plays its preview stream instead of the full one.
        Wait.until("preview url", () -> mediaPlays("https://video.example/preview/P_M1003_01_264.m3u8"));
        assertTrue(a.isPreview);
        assertEquals(View.VISIBLE, a.mViewBind.trySee.mTrySeeView.getVisibility());
        assertEquals(View.VISIBLE, a.mViewBind.btnBuyMember.getVisibility());
        // During a preview the buy button shows in place of the member button.
        assertEquals(View.GONE, a.mViewBind.btnDetailMember.getVisibility());
        Wait.until("started", () -> a.initReady);
        Wait.until("play start report", () -> sent("/report/playStart").size() == 1);
        JSONObject start = new JSONObject(sent("/report/playStart").get(0).get("body"));
        // Paid values, 2, where the free series in the fallback test reported 1.
        assertEquals(2, start.getInt("videoFree"));
        assertEquals("2", start.getString("videppayType"));
        assertEquals("2", start.getString("payType"));
        assertEquals("u13800030004", start.getString("loginAccount"));

        // full screen: no episode/format menu during a preview; idle, the buy tip shows; OK opens the purchase
        a.mViewBind.btnDetailFull.performClick();
        assertTrue(a.isFullScreen);
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        Keys.press(a, KeyEvent.KEYCODE_MENU);
        // Neither DOWN nor MENU opens the player menu during a preview.
        assertEquals(View.INVISIBLE, a.mViewBind.playerMenu.getVisibility());
        // After 11 s without keys the full-screen buy tip shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, a.mViewBind.trySee.mFullTips.getVisibility());
        assertEquals(a.getString(R.string.msg_preview_buy), a.mViewBind.trySee.mFullDesc.getText().toString());
        // OK on the tip starts SinglePayActivity with the title's product, code, name and price.
        Keys.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SinglePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("m1003", pay.getStringExtra("contentId"));
        assertEquals("single_m1003", pay.getStringExtra("productId"));
        assertEquals("S_M1003", pay.getStringExtra("code"));
        assertEquals("雪域长歌", pay.getStringExtra("title"));
        assertEquals("6.00", pay.getStringExtra("nowPrice"));

        // the end of the preview: small screen, the preview-end prompt, no report or history
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Wait.until("preview end", () -> a.isPreviewEnd);
        assertFalse(a.isFullScreen);
        assertEquals(a.getString(R.string.try_see_end), a.mViewBind.trySee.mProgramType.getText().toString());
        assertEquals(a.getString(R.string.msg_bug_or_exchange), a.mViewBind.trySee.mProgramDesc.getText().toString());
        // A preview's end sends no play-end report and saves no history.
        assertTrue(sent("/report/playEnd").isEmpty());
        assertTrue(sent("/collectionHistory/addHistory").isEmpty());

        // a paid title without preview streams shows the purchase hint and plays nothing
        controller.pause().stop().destroy();
        open("m1006");
        Wait.until("purchase hint", () -> a.getString(R.string.paid_programs).equals(a.mViewBind.trySee.mProgramType.getText().toString()));
        assertEquals(a.getString(R.string.program_purchase), a.mViewBind.trySee.mProgramDesc.getText().toString());
        // No data source was set, so nothing plays for a paid title without a preview.
        assertNull(shadowOf(((MediaPlayerView) a.mViewBind.mediaPlayer).mPlayer).getDataSource());
    }

    @Test
    public void fullScreenMenuSwitchesFormatAndEpisodesButPaidOnesNeedLogin() throws Exception {
        open("s2001");
        Wait.until("episode 1 playing", () -> a.initReady && mediaPlays(VOD + "P_S2001_01/4K_HDR_265.m3u8"));
        a.mViewBind.btnDetailFull.performClick();
        assertTrue(a.isFullScreen);
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        // In full screen, DOWN opens the player menu for a title that is not a preview.
        assertEquals(View.VISIBLE, a.mViewBind.playerMenu.getVisibility());
        // Lays out the menu's lists so their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();

        // a format from the menu is stored and chosen at once
        a.mViewBind.playerMenu.mFormatRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The menu's second format is stored as 4K, SDR, 264 and chosen at once.
        assertEquals("4K" + "SDR" + "264", App.spUtils.getString("resolution") + App.spUtils.getString("sdr") + App.spUtils.getString("format"));
        Wait.until("4K SDR H.264", () -> mediaPlays(VOD + "P_S2001_01/4K_SDR_264.m3u8"));

        // free episode 02 plays without login; member episode 03 asks for it
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        a.mViewBind.playerMenu.mEpisodeRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Wait.until("episode 2", () -> mediaPlays(VOD + "P_S2001_02/4K_SDR_264.m3u8"));
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        a.mViewBind.playerMenu.mEpisodeRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The member episode opens the login screen instead of loading.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(300);
        // After a short wait no playUrl request names episode 3's program.
        assertTrue(sent("/auth/playUrl").stream().noneMatch(e -> e.get("body").contains("P_S2001_03")));
    }

    @Test
    public void aRecycledRecommendationAndTheMenuSetAgainShowOnlyTheirNewItems() throws Exception {
        open("s2001");
        Wait.until("recommendations", () -> a.mViewBind.rvDetailRecommend.findViewHolderForAdapterPosition(0) != null);
        // the first recommendation's view, bound again to a film without score or mark
        RecommendAdapter adapter = (RecommendAdapter) a.mViewBind.rvDetailRecommend.getAdapter();
        LayoutRecommendItemBinding item = (LayoutRecommendItemBinding)
                ((BaseViewHolder) a.mViewBind.rvDetailRecommend.findViewHolderForAdapterPosition(0)).getViewBind();
        assertEquals(View.VISIBLE, item.tvScore.getVisibility());
        // The holder is rebound as a recycled one would be, to a film with neither score nor mark.
        adapter.onConvert(item, GsonUtils.fromJson("{\"contentId\":\"m1009\",\"programType\":\"电影\",\"volumnCount\":1}",
                DetailRecommendBean.RecommendBean.class), 0);
        assertEquals(View.GONE, item.tvScore.getVisibility());
        assertEquals(View.GONE, item.imgTopicDiv.getVisibility());
        // The score background and corner mark are cleared, not left from the previous item.
        assertNull(item.llRecommendScore.getBackground());
        assertNull(item.ivCornerMark.getDrawable());

        // playing episode 2 sets the menu's data again: still one page tab, the one on screen
        Wait.until("episode 1 playing", () -> a.initReady && mediaPlays(VOD + "P_S2001_01/4K_HDR_265.m3u8"));
        // Playing episode 2 sets the menu's data again.
        a.mViewBind.rvEpisode.findViewHolderForAdapterPosition(1).itemView.performClick();
        Wait.until("episode 2", () -> mediaPlays(VOD + "P_S2001_02/4K_HDR_265.m3u8"));
        PlayerMenuView menu = a.mViewBind.playerMenu;
        // Setting the data again leaves one page tab, and that tab is the one in the menu's index
        // list.
        assertEquals(1, menu.mEpisodeIndexViews.size());
        assertSame(menu.mEpisodeIndexList.getChildAt(0), menu.mEpisodeIndexViews.get(0));
    }
}
