package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.ui.activity.CategoryActivity;
import com.lorlavo.yst.ui.activity.HomeActivity;
import com.lorlavo.yst.ui.activity.PaymentActivity;
import com.lorlavo.yst.ui.activity.TopicActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.ui.adapter.HomeAdapter;
import com.lorlavo.yst.ui.dialog.RetainDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** J3: the home rows from mainMenu, where their cells lead, and Back with the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeTest {

    private HomeActivity home;

    @Test
    public void rowsOpenTheScreensOfTheirActionsAndBackOnTopOffersExit() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("startTime", 4740200L)).setup().get();
        Wait.until("7 rows", () -> home.mHomeAdapter.getItemCount() == 7 && row(2) != null);
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, home.mHomeAdapter.getItemViewType(i));
        }
        // the banner cell of a detail takes its title's name
        assertEquals("山海之间", row(0).cells.get(0).mTitle.getText().toString());

        assertOpens(0, 0, VideoDetailsActivity.class, "contentId", "m1001");
        assertOpens(1, 0, CategoryActivity.class, "columnId", "c_movie_all");
        assertOpens(1, 2, PaymentActivity.class, null, null);
        Intent topic = assertOpens(2, 0, TopicActivity.class, "contentId", "t4001");
        assertEquals(0, topic.getIntExtra("type", -1));
        topic = assertOpens(2, 1, TopicActivity.class, "contentId", "t4002");
        assertEquals(1, topic.getIntExtra("type", -1));

        // Back away from the top only returns to it
        home.mViewBind.homeRv.scrollToPosition(6);
        Wait.until("scrolled", () -> !home.mFirstViewVisible);
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RetainDialog);
        Wait.until("back on top", () -> home.mLayoutManager.findFirstVisibleItemPosition() == 0);

        // on top it offers exit; "stay" keeps the app, "exit" reports appExit and closes it
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        RetainDialog dialog = (RetainDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_retain).performClick();
        assertFalse(dialog.isShowing() || home.isFinishing());
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
        Wait.until("appExit report", () -> StandInServer.journal().stream().anyMatch(r ->
                r.get("path").endsWith("/report/appExit") && r.get("body").contains("\"startTime\":\"4740200\"")));
    }

    private HomeAdapter.HomeViewHolder row(int position) {
        return (HomeAdapter.HomeViewHolder) home.mViewBind.homeRv.findViewHolderForAdapterPosition(position);
    }

    private Intent assertOpens(int row, int cell, Class<?> screen, String extra, String value) {
        row(row).cells.get(cell).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, started.getStringExtra(extra));
        }
        return started;
    }
}
