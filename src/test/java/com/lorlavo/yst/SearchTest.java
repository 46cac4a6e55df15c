/*
 * Drives the search screen through its letter keypad in a landscape TV configuration and checks
 * what each answer puts on screen: recommendations on opening, matching titles for typed letters,
 * the not-found panel with hot titles, and the failure panel with its retry. The test picks the
 * API the activity talks to by setting the static HttpManager.mSearchApiService, either to null or
 * to a service RetrofitClient builds for another base address. Because that field and RxJava's
 * plugins are shared static state, the @After method puts both back. open() hands the
 * single-thread executor to Wait.holdNetwork and releases the returned latch only after the
 * activity is set up.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.databinding.ActivitySearchBinding;
import com.lorlavo.yst.network.HttpManager;
import com.lorlavo.yst.network.RetrofitClient;
import com.lorlavo.yst.network.api.SearchApiService;
import com.lorlavo.yst.ui.activity.SearchActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.ui.adapter.SearchResultAdapter;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** J8: letters typed on the keypad list the matching titles, no match and a failed search have their panels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SearchTest {

    /**
     * Binding of the activity opened last; open() sets it, and key(), row() and every assertion
     * read through it.
     */
    private ActivitySearchBinding b;
    /**
     * One executor per test instance, handed to Wait.holdNetwork while the screen opens and shut
     * down after the test.
     */
    private final ExecutorService network = Executors.newSingleThreadExecutor();

    @After
    public void searchServiceBack() {
        // A test that fails midway would otherwise leave the offline or null-list service in place
        // for the next test, since the field is static.
        HttpManager.mSearchApiService = null;
        RxJavaPlugins.reset();
        network.shutdown();
    }

    /**
     * Opens the screen; as on a TV, it is laid out before the first answer comes in (the answer to
     * the recommendations focuses a key of the laid-out keypad).
     */
    private SearchActivity open() {
        // With touch mode off, requestFocus and the D-pad move focus as with a remote, which the
        // focus assertions below depend on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        CountDownLatch shown = Wait.holdNetwork(network);
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Counted down only after setup() has created, started and resumed the activity, so what
        // holdNetwork holds back can proceed only once the screen exists.
        shown.countDown();
        b = (ActivitySearchBinding) s.mViewBind;
        return s;
    }

    @Test
    public void keypadSearchFindsTitlesAndShowsNoMatchAndFailurePanels() throws Exception {
        SearchActivity s = open();
        // count() reads the adapter's item count, so this waits for the data, not for laid-out
        // rows.
        Wait.until("recommendations", () -> count(b.rvVerticalSearch) == 8);
        // key() clicks child c - 'A', so child 15 is the key that key('P') would click; the focus
        // assertion checks the recommendation answer focused that key.
        assertTrue(b.rvLettersSearch.getChildAt(15).hasFocus());
        assertEquals(View.GONE, b.llNoNetSearch.getVisibility());

        key('S');
        key('H');
        // Both conditions are needed: the list must have switched to SearchResultAdapter and that
        // adapter must hold the two matches.
        Wait.until("results", () -> b.rvVerticalSearch.getAdapter() instanceof SearchResultAdapter && count(b.rvVerticalSearch) == 2);
        assertEquals("SH", b.edtLettersSearch.getText().toString());
        // String.matches must match the whole body, so query=sh has to be a complete form field,
        // at the start, middle or end; a body with query=shx fails. The typed letters go out in
        // lower case.
        assertTrue(StandInServer.journal().stream().anyMatch(r -> r.get("body").matches("(.*&)?query=sh(&.*)?")));
        assertEquals("山海之间", row(0).getText().toString());
        assertEquals("深海迷踪", row(1).getText().toString());
        ((View) row(0).getParent()).performClick();
        // getNextStartedActivity pops the intent the row's click started, so it is the detail
        // screen of the first match.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1001", detail.getStringExtra("contentId"));

        // no match: the not-found panel with the hot titles
        key('X');
        Wait.until("not found", () -> b.llUnsearched.getVisibility() == View.VISIBLE && count(b.rvHotSearch) == 8);
        assertEquals(View.GONE, b.llCenterSearch.getVisibility());

        // clearing the text puts the recommendations back into the list, where down moves on
        b.btEmpty.performClick();
        // Uses getChildCount rather than count() because the next steps focus children 6 and 7,
        // which must be laid out.
        Wait.until("recommendations back", () -> b.llCenterSearch.getVisibility() == View.VISIBLE
                && b.rvVerticalSearch.getChildCount() == 8);
        b.rvVerticalSearch.getChildAt(6).requestFocus();
        Keys.press(s, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(b.rvVerticalSearch.getChildAt(7).hasFocus());
        key('S');
        key('H');
        key('X');
        for (int i = 0; i < 12; i++) {
            key('A');
        }
        // Fifteen keys were pressed (S, H, X and twelve A) but the text holds twelve characters,
        // three letters plus nine A, so keys past twelve characters change nothing.
        assertEquals("SHXAAAAAAAAA", b.edtLettersSearch.getText().toString());

        // a failed search shows the failure panel; its retry asks again
        HttpManager.mSearchApiService = RetrofitClient.getInstance()
                .getApiService(SearchApiService.class, "https://lookup.service.example/offline/");
        b.btEmpty.performClick();
        key('S');
        // Only the letter S was typed after clearing, so this failure comes from the offline
        // service for the text S.
        Wait.until("failure panel", () -> b.llNoNetSearch.getVisibility() == View.VISIBLE);
        assertEquals(s.getString(R.string.data_load_failed), b.tvNotNetSearch.getText().toString());
        assertEquals(View.GONE, b.llLeftSearch.getVisibility());
        // Back to the default service before the retry, so the retried search for S can succeed
        // with two results.
        HttpManager.mSearchApiService = null;
        b.tvNoNetSearch.performClick();
        Wait.until("results again", () -> b.llNoNetSearch.getVisibility() == View.GONE && count(b.rvVerticalSearch) == 2);
    }

    @Test
    public void answersWithoutTheirListCountAsEmpty() throws Exception {
        SearchApiService nullLists = RetrofitClient.getInstance()
                .getApiService(SearchApiService.class, "https://lookup.service.example/test-null-list/");
        // no hot titles: a search without match shows the not-found panel with none
        HttpManager.mSearchApiService = nullLists;
        SearchActivity s = open();
        // With no recommendation list in the answer the screen shows the not_loading toast instead
        // of a list.
        Wait.until("no recommendations", () -> ShadowToast.showedToast(s.getString(R.string.not_loading)));
        key('S');
        Wait.until("not found", () -> b.llUnsearched.getVisibility() == View.VISIBLE);
        // The not-found panel appears even though the answer carried no hot titles, and its list
        // stays empty.
        assertEquals(0, count(b.rvHotSearch));

        // a search without its list after one with results; clearing the text then shows the list again
        HttpManager.mSearchApiService = null;
        // With the default service again, the text is now SH, which returns two matches.
        key('H');
        Wait.until("results", () -> b.rvVerticalSearch.getAdapter() instanceof SearchResultAdapter && count(b.rvVerticalSearch) == 2);
        HttpManager.mSearchApiService = nullLists;
        // The text becomes SHX, answered by the null-list service without its result list.
        key('X');
        Wait.until("not found", () -> b.llUnsearched.getVisibility() == View.VISIBLE);
        b.btEmpty.performClick();
        // Read right after the click with no wait, so clearing and restoring the recommendation
        // panel happen synchronously.
        assertEquals("", b.edtLettersSearch.getText().toString());
        assertEquals(View.VISIBLE, b.llCenterSearch.getVisibility());
        assertEquals(View.GONE, b.llUnsearched.getVisibility());
    }

    private void key(char c) {
        // Maps a letter to a keypad child by its distance from 'A', so 'A' is child 0 and 'S'
        // child 18.
        b.rvLettersSearch.getChildAt(c - 'A').performClick();
    }

    private TextView row(int i) {
        // Reads the laid-out child at i, which equals adapter position i only while the list is
        // not scrolled.
        return b.rvVerticalSearch.getChildAt(i).findViewById(R.id.tv_name_item_search);
    }

    private static int count(RecyclerView rv) {
        // Null-safe, so a list that has no adapter yet counts as zero items.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
