/*
 * Exercises the record screen's three tabs (history, favourites and purchases) with records
 * created through the app's own requests before the screen starts. DOWN switches tabs and RIGHT
 * enters a tab's list. MENU opens a delete dialog whose buttons are found through dialogWith. Each
 * delete is checked on screen and in the body of the last journaled request to its path. The
 * second test holds the first network answer so that a late history answer must not overwrite the
 * favourites tab. The third test checks each tab's empty text when logged out.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.event.CollectEvent;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.ui.activity.RecordActivity;
import com.lorlavo.yst.ui.adapter.CollectAdapter;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J13: watch history, favourites and purchases per tab; MENU deletes one record or all of a tab. */
public class RecordTest extends ScreenTest {

    /**
     * Text of the TextView with that id inside one list row.
     */
    static String shown(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Body of the newest journaled request to the path; with no such request, get(-1) throws and
     * fails the test.
     */
    static String lastBody(String path) {
        List<Map<String, String>> list = requests(path);
        return list.get(list.size() - 1).get("body");
    }

    /** MENU on the focused record, then a button of the dialog it opens. */
    static void menu(RecordActivity rec, int button) {
        // If no showing dialog holds the button, dialogWith returns null and the click ends in a
        // NullPointerException.
        Keys.press(rec, KeyEvent.KEYCODE_MENU);
        dialogWith(button).findViewById(button).performClick();
    }

    @Test
    public void tabsListTheirRecordsAndMenuDeletesOneOrAll() {
        signIn("13800040301");
        watch("m1001", "P_M1001_01");
        watch("s2001", "P_S2001_02");
        // Adds two favourites through the app's request, with an empty third argument.
        for (String id : new String[] {"m1004", "v3001"}) {
            call(cb -> RequestFactory.addCollection(RuntimeEnvironment.getApplication(), id, "", cb));
        }
        // buySingle completes a paid order, which should give the purchases tab one row.
        buySingle("m1006");
        RecordActivity rec = start(RecordActivity.class, new Intent().putExtra("from", "history"));
        RecyclerView rv = rec.findViewById(R.id.record_rv);
        TextView empty = rec.findViewById(R.id.record_tv_empty);

        // history, newest first; MENU on the focused title deletes just that one
        Wait.idle(() -> rv.getChildCount() == 2);
        // Two history rows are expected, newest first, so s2001 comes before m1001. RIGHT enters
        // the list and records position 0.
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0, rec.mHistoryPosition);
        assertEquals("长风万里  02", shown(rv.getChildAt(0), R.id.user_history_name));
        rv.getChildAt(0).findViewById(R.id.rl_user_history).performClick();
        assertEquals("s2001", nextStarted().getStringExtra("contentId"));
        // MENU on a history row opens the one-record dialog, whose text is the
        // delete_history_record string.
        Keys.press(rec, KeyEvent.KEYCODE_MENU);
        Dialog one = dialogWith(R.id.item_delete_bt_del_one);
        assertEquals(rec.getString(R.string.delete_history_record), ((TextView) one.findViewById(R.id.item_delete_dlg_tv)).getText().toString());
        one.findViewById(R.id.item_delete_bt_del_one).performClick();
        // Waits until the dialog is gone and one row is left, then checks that the cancel request
        // named s2001.
        Wait.idle(() -> !one.isShowing() && rv.getChildCount() == 1);
        assertTrue(lastBody("/nx_cms_api/collectionHistory/cancelHistory").contains("contentId=s2001"));
        assertEquals("山海之间", shown(rv.getChildAt(0), R.id.user_history_name));

        // favourites: MENU, delete all, confirm; the tab then shows its empty text
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_DOWN);
        // DOWN from the history tab switches to favourites; the wait ends once a CollectAdapter
        // with both favourites is set.
        Wait.idle(() -> rv.getAdapter() instanceof CollectAdapter && rv.getChildCount() == 2);
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Delete all opens a second dialog, whose text is the string with a full-width question
        // mark appended.
        menu(rec, R.id.item_delete_bt_del_all);
        Dialog all = dialogWith(R.id.item_delete_bt_del_confirm);
        assertEquals(rec.getString(R.string.delete_all_collection_records) + "？",
                ((TextView) all.findViewById(R.id.item_delete_all_tv)).getText().toString());
        all.findViewById(R.id.item_delete_bt_del_confirm).performClick();
        // After the last favourite is removed, the list is hidden and the tab's empty text shows.
        Wait.idle(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(rec.getString(R.string.collect_film), empty.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());

        // purchases: the time left, then MENU deletes the record by its delete id
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_DOWN);
        // The purchases tab brings the list back with the single bought title.
        Wait.idle(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        // The time-left text may show 47 or 48 whole hours with any minutes.
        assertTrue(shown(rv.getChildAt(0), R.id.tv_item_record_buy_buy_time).matches("4[78] h \\d+ min left"));
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        rv.getChildAt(0).findViewById(R.id.rl_item_record_buy).performClick();
        assertEquals("m1006", nextStarted().getStringExtra("contentId"));
        // The delete id is read before deleting, because the row and its position are gone
        // afterwards.
        String delId = rec.mSingleBean.getRows().get(rec.mSinglePosition).getDelId();
        menu(rec, R.id.item_delete_bt_del_one);
        Wait.idle(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(rec.getString(R.string.purchase_film), empty.getText().toString());
        // The delete request's body holds only the ids parameter with that one id.
        assertEquals("ids=" + delId, lastBody("/nx_cms_api/order/dels"));
    }

    @Test
    public void aTabShowsOnlyItsOwnAnswerAndRightEntersAListThatWasEmpty() throws Exception {
        signIn("13800040302");
        watch("m1001", "P_M1001_01");
        // the history's answer is held until focus has moved on to the empty favourites
        ExecutorService network = Executors.newSingleThreadExecutor();
        // The history answer is held on a single-thread executor, so the screen starts with that
        // request still pending.
        CountDownLatch held = Wait.holdNetwork(network);
        RecordActivity rec;
        try {
            rec = start(RecordActivity.class, new Intent().putExtra("from", "history"));
        } finally {
            // Resetting in finally restores RxJava's default hooks for later requests, whether or
            // not start throws.
            RxJavaPlugins.reset();
        }
        RecyclerView rv = rec.findViewById(R.id.record_rv);
        TextView empty = rec.findViewById(R.id.record_tv_empty);
        // The switch to favourites happens while the history answer is still held.
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_DOWN);
        Wait.idle(() -> empty.getVisibility() == View.VISIBLE);
        // Releases the held answer and waits for the executor to finish; idleFor(0) then runs the
        // main-looper work it posted.
        held.countDown();
        network.shutdown();
        assertTrue(network.awaitTermination(10, TimeUnit.SECONDS));
        idleFor(0);
        // The late history answer must not replace the favourites tab's empty state.
        assertEquals(rec.getString(R.string.collect_film), empty.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());

        // Right stays on the empty tab; once a title is collected, Right enters its list
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        // With the tab empty, RIGHT leaves focus on the favourites tab button.
        assertTrue(rec.findViewById(R.id.bt_record_collect).hasFocus());
        call(cb -> RequestFactory.addCollection(RuntimeEnvironment.getApplication(), "m1004", "", cb));
        // The CollectEvent makes the open screen reload favourites, so the list appears and RIGHT
        // can enter it at position 0.
        EventBus.getDefault().post(new CollectEvent(true));
        Wait.idle(() -> rv.getVisibility() == View.VISIBLE && rv.getChildCount() == 1);
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(rv.getChildAt(0).hasFocus());
        assertEquals(0, rec.mCollectPosition);
    }

    @Test
    public void loggedOutEveryTabShowsOnlyItsEmptyText() {
        // With no sign-in, each tab shows only its own empty text (history uses like_film) and the
        // list stays hidden.
        RecordActivity rec = start(RecordActivity.class, new Intent().putExtra("from", "history"));
        assertEquals(rec.getString(R.string.like_film), text(rec, R.id.record_tv_empty));
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(rec.getString(R.string.collect_film), text(rec, R.id.record_tv_empty));
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(rec.findViewById(R.id.bt_record_collect).hasFocus());
        Keys.press(rec, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(rec.getString(R.string.purchase_film), text(rec, R.id.record_tv_empty));
        assertEquals(View.GONE, rec.findViewById(R.id.record_rv).getVisibility());
    }
}
