/*
 * Drives HomeActivity on the served home data. Each test waits until seven rows are present and
 * laid out, and then reads cells through the view holders that row returns. The first test clicks
 * cells and uses assertOpens to check which screen each one starts and with which extras. It also
 * checks Back: away from the top it only scrolls back, and on top it shows RetainDialog, whose
 * exit button finishes the activity and sends an appExit report carrying the startTime extra. The
 * second test binds malformed rows through setHomeData and rebinds a cell's mark; the third checks
 * the drawing order of the focused row.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.model.HomeDataBean;
import com.lorlavo.yst.ui.activity.CategoryActivity;
import com.lorlavo.yst.ui.activity.HomeActivity;
import com.lorlavo.yst.ui.activity.PaymentActivity;
import com.lorlavo.yst.ui.activity.TopicActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.ui.adapter.HomeAdapter;
import com.lorlavo.yst.ui.dialog.RetainDialog;
import com.lorlavo.yst.utils.GsonUtils;
import com.lorlavo.yst.widget.HomeCellView;
import com.lorlavo.yst.widget.ScaleRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.StandInServer;

/** J3: the home rows from mainMenu, where their cells lead, and Back with the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomeTest {

    private HomeActivity home;

    @Test
    public void rowsOpenTheScreensOfTheirActionsAndBackOnTopOffersExit() throws Exception {
        // Turns touch mode off as on a TV, so that requestFocus and key navigation behave as they
        // do with a remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The startTime extra comes back as a string in the body of the appExit report.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("startTime", 4740200L)).setup().get();
        // Waits for both the count and a bound holder for row 2, because items can be counted
        // before the RecyclerView has laid them out.
        Wait.until("7 rows", () -> home.mHomeAdapter.getItemCount() == 7 && row(2) != null);
        for (int i = 0; i < 7; i++) {
            // View types run from 1 to 7, one for each row, in order.
            assertEquals(i + 1, home.mHomeAdapter.getItemViewType(i));
        }
        // the banner cell of a detail takes its title's name
        assertEquals("山海之间", row(0).cells.get(0).mTitle.getText().toString());

        // Each call is (row, cell, expected screen, extra key, extra value); the PaymentActivity
        // cell is checked only by its screen.
        assertOpens(0, 0, VideoDetailsActivity.class, "contentId", "m1001");
        assertOpens(1, 0, CategoryActivity.class, "columnId", "c_movie_all");
        assertOpens(1, 2, PaymentActivity.class, null, null);
        Intent topic = assertOpens(2, 0, TopicActivity.class, "contentId", "t4001");
        // The type extra tells the two topic cells apart: 0 for the first and 1 for the second.
        assertEquals(0, topic.getIntExtra("type", -1));
        topic = assertOpens(2, 1, TopicActivity.class, "contentId", "t4002");
        assertEquals(1, topic.getIntExtra("type", -1));

        // Back away from the top only returns to it
        home.mViewBind.homeRv.scrollToPosition(6);
        // mFirstViewVisible turns false once the top row has scrolled out of view.
        Wait.until("scrolled", () -> !home.mFirstViewVisible);
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        // The first Back press away from the top must not show the exit dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RetainDialog);
        Wait.until("back on top", () -> home.mLayoutManager.findFirstVisibleItemPosition() == 0);

        // on top it offers exit; "stay" keeps the app, "exit" reports appExit and closes it
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        RetainDialog dialog = (RetainDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stay button closes the dialog and keeps the activity running.
        dialog.findViewById(R.id.btn_retain).performClick();
        assertFalse(dialog.isShowing() || home.isFinishing());
        Keys.press(home, KeyEvent.KEYCODE_BACK);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
        // The report is sent in the background, so the journal is polled until it contains the
        // request.
        Wait.until("appExit report", () -> StandInServer.journal().stream().anyMatch(r ->
                r.get("path").endsWith("/report/appExit") && r.get("body").contains("\"startTime\":\"4740200\"")));
    }

    /**
     * Returns null for a row that is not laid out, which is why the tests wait before using it.
     */
    private HomeAdapter.HomeViewHolder row(int position) {
        return (HomeAdapter.HomeViewHolder) home.mViewBind.homeRv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the cell, takes the next started intent from the application's queue and checks its
     * target class and, if a key is given, one string extra. Each call consumes one intent, so the
     * next call sees its own launch.
     */
    private Intent assertOpens(int row, int cell, Class<?> screen, String extra, String value) {
        row(row).cells.get(cell).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, started.getStringExtra(extra));
        }
        return started;
    }

    @Test
    public void rowsShortOfCellsOrWithNullsBindAndARecycledCellShowsItsNewMark() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("startTime", 4740200L)).setup().get();
        Wait.until("7 rows", () -> home.mHomeAdapter.getItemCount() == 7 && row(2) != null);

        // the column cell has no mark; given the free title m1001, it shows the free mark
        HomeCellView cell = row(1).cells.get(0);
        // The column cell in row 1 shows no corner mark.
        assertEquals(View.GONE, cell.mCornerMark.getVisibility());
        // Rebinding the same view with the first cell of row 3, the free title m1001, must turn
        // its mark on, so setCellData has to set the mark's visibility for every binding.
        cell.setCellData(home.mHomeAdapter.mDataList.get(3).getCellData().get(0));
        assertEquals(View.VISIBLE, cell.mCornerMark.getVisibility());
        assertEquals(R.drawable.cm_free, shadowOf(cell.mCornerMark.getDrawable()).getCreatedFromResId());

        // a three-cell row with two cells, a null row, a row without cells and a row with a null cell
        HomeDataBean[] rows = GsonUtils.fromJson(("[{'templateId':3,'cellData':[{'action':2,'contentId':'m1002','name':'星河旅人'},"
                + "{'action':2,'contentId':'m1003','name':'雪域长歌'}]}, null, {'templateId':2},"
                + "{'templateId':2,'cellData':[null,{'action':1,'columnId':'c_movie_all','name':'电影'}]}]").replace('\'', '"'),
                HomeDataBean[].class);
        // Replaces all rows; the four items include the null row.
        home.setHomeData(Arrays.asList(rows));
        Wait.until("4 rows", () -> home.mHomeAdapter.getItemCount() == 4 && row(0) != null);
        // Two cells of data in a three-cell template fill the first two cells.
        assertEquals("雪域长歌", row(0).cells.get(1).mTitle.getText().toString());
        assertOpens(0, 1, VideoDetailsActivity.class, "contentId", "m1003");
        // The null row at position 1 gets view type 0.
        assertEquals(0, home.mHomeAdapter.getItemViewType(1));
        home.mViewBind.homeRv.scrollToPosition(3);
        Wait.until("last row", () -> row(3) != null);
        // The null first entry does not shift the second one: it still binds to cell 1.
        assertEquals("电影", row(3).cells.get(1).mTitle.getText().toString());
    }

    @Test
    public void theFocusedRowIsDrawnOnTopOfAScrolledList() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("startTime", 4740200L)).setup().get();
        Wait.until("7 rows", () -> home.mHomeAdapter.getItemCount() == 7 && row(2) != null);
        ScaleRecyclerView rv = home.mViewBind.homeRv;
        rv.scrollToPosition(6);
        // Waits until the first child is no longer adapter position 0 and there are at least two
        // children.
        Wait.until("scrolled", () -> rv.getChildAdapterPosition(rv.getChildAt(0)) > 0 && rv.getChildCount() > 1);
        ((HomeAdapter.HomeViewHolder) rv.getChildViewHolder(rv.getChildAt(rv.getChildCount() - 2))).cells.get(0).requestFocus();
        // Lets the layout requested by the focus change settle before drawing.
        Wait.idle(() -> !rv.isLayoutRequested());

        int count = rv.getChildCount();
        int focused = rv.indexOfChild(rv.getFocusedChild());
        // Precondition: the focused child is not the last child, and its adapter position differs
        // from its child index, so normal drawing order alone would not draw it last.
        assertTrue(focused < count - 1 && rv.getChildAdapterPosition(rv.getFocusedChild()) != focused);
        // Drawing into a bitmap runs the draw pass, which asks for the child drawing order.
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
        // The last drawing slot maps to the focused child's index, so the focused row is drawn
        // over its neighbours.
        assertEquals(focused, rv.getChildDrawingOrder(count, count - 1));
    }
}
