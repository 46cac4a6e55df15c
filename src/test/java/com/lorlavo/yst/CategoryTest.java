/*
 * Opens CategoryActivity with a columnId extra and waits on its public state (posterList,
 * pageNumber, tabIndex, mViewBind, mAdapter) while tabs and pages of posters load. Touch mode is
 * turned off before each test so that focus and D-pad keys act as they do on a TV, and each test's
 * network changes are undone afterwards. A page failure is made by pointing
 * HttpManager.mCmsApiService at an /offline/ base path, and late answers by holding the network
 * through Wait.holdNetwork and the shared executor.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.base.BaseViewHolder;
import com.lorlavo.yst.databinding.LayoutCateItemBinding;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.network.HttpManager;
import com.lorlavo.yst.network.RetrofitClient;
import com.lorlavo.yst.network.api.CmsApiService;
import com.lorlavo.yst.ui.activity.CategoryActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.GsonUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * J4: a column's tabs (also of a long, scrolled menu), its pages of 100 loaded as the grid reaches
 * its end (a failed one asked for again), and an empty column.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi", shadows = TvResources.class)
public class CategoryTest {

    /**
     * Single-thread executor handed to Wait.holdNetwork and shut down after every test.
     */
    private final ExecutorService network = Executors.newSingleThreadExecutor();

    @Before
    public void tv() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void servicesBack() {
        // Clears the overridden content service and the RxJava plugin hooks, so one test's network
        // setup does not reach the next test.
        HttpManager.mCmsApiService = null;
        RxJavaPlugins.reset();
        network.shutdownNow();
    }

    private static CategoryActivity open(String columnId) {
        return Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("columnId", columnId)).setup().get();
    }

    @Test
    public void tabsAndPagesUpToTheLast() throws Exception {
        CategoryActivity c = open("c_library");
        // The first page holds exactly 100 posters and must be laid out before the checks run.
        Wait.until("first page", () -> c.posterList.size() == 100 && c.mViewBind.rvCategory.getChildCount() > 0);
        assertEquals("片库", c.mViewBind.categoryTitle.getText().toString());
        assertEquals(2, c.mViewBind.rvMenu.getAdapter().getItemCount());
        assertEquals("全部片库", ((TextView) c.mViewBind.rvMenu.getChildAt(0)).getText().toString());
        // Focus starts on the first of the two tabs.
        assertTrue(c.mViewBind.rvMenu.getChildAt(0).hasFocus());

        // a later page that fails hides the progress bar and is asked for again at the next end
        List<String> inserted = new ArrayList<>();
        // Registered after the first page has loaded, so only later appends are recorded, each as
        // "start+count".
        c.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        HttpManager.mCmsApiService = RetrofitClient.getInstance()
                .getApiService(CmsApiService.class, "https://content.service.example/offline/");
        // Scrolling to position 99, the first page's last poster, asks for page two.
        c.mViewBind.rvCategory.scrollToPosition(99);
        Wait.until("failed page", () -> c.mViewBind.pb.getVisibility() == View.GONE && StandInServer.journal().stream()
                .anyMatch(r -> r.get("path").startsWith("/offline/nx_cms_api/mainmenu/contentList")));
        // The failed request, seen in StandInServer.journal(), leaves pageNumber at 1.
        assertEquals(1, c.pageNumber);
        // Restores the normal service, then scrolls back to the top and idles, so the next scroll
        // to the end asks for page two again.
        HttpManager.mCmsApiService = null;
        c.mViewBind.rvCategory.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // c_library holds 230 titles: 100 + 100 + 30, and nothing is asked for after the third page
        for (int size : new int[] {200, 230}) {
            // Each round scrolls to the current last poster: first 100 grows to 200, then 200
            // grows to 230.
            c.mViewBind.rvCategory.scrollToPosition(c.posterList.size() - 1);
            Wait.until(size + " posters", () -> c.posterList.size() == size && c.mViewBind.pb.getVisibility() == View.GONE);
        }
        // Reaching position 229 again sends nothing: the bar stays hidden and pageNumber remains 3
        // for the three loaded pages.
        c.mViewBind.rvCategory.scrollToPosition(229);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, c.mViewBind.pb.getVisibility());
        assertEquals(3, c.pageNumber);
        assertEquals(230, c.mViewBind.rvCategory.getAdapter().getItemCount());
        // Only two appends, positions 100–199 and 200–229; the failed page inserted nothing.
        assertEquals(Arrays.asList("100+100", "200+30"), inserted);

        // A click on poster 229 opens VideoDetailsActivity with that poster's contentId.
        c.mViewBind.rvCategory.findViewHolderForAdapterPosition(c.posterList.size() - 1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((CategoryDetailBean.ListBean) c.posterList.get(229)).getContentId(),
                detail.getStringExtra("contentId"));
    }

    @Test
    public void aLongMenuTakesFocusBackAtItsTabAndShowsOnlyTheFocusedTabsPosters() throws Exception {
        // Column c_all opens on its 11th tab, index 10, which holds five posters.
        CategoryActivity c = open("c_all");
        Wait.until("first page", () -> c.posterList.size() == 5 && c.mViewBind.rvCategory.getChildCount() == 5);
        assertEquals(10, c.tabIndex);
        // the menu is scrolled to its 11th tab; left from the first column goes back to that tab
        Keys.press(c, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(c.mViewBind.rvCategory.getChildAt(0).hasFocus());
        Keys.press(c, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("全部节目", ((TextView) c.mViewBind.rvMenu.findFocus()).getText().toString());

        // the answer for a tab that focus has already left is not shown under the next one
        CountDownLatch held = Wait.holdNetwork(network);
        Keys.press(c, KeyEvent.KEYCODE_DPAD_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Keys.press(c, KeyEvent.KEYCODE_DPAD_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        held.countDown();
        Wait.until("empty view", () -> c.mViewBind.ivNothing.getVisibility() == View.VISIBLE);
        assertEquals("即将上线", ((TextView) c.mViewBind.rvMenu.findFocus()).getText().toString());
        assertTrue(c.posterList.isEmpty());
        assertEquals(View.GONE, c.mViewBind.rvCategory.getVisibility());
    }

    @Test
    public void emptyColumnShowsItsEmptyViewAndAnUnknownOneCloses() throws Exception {
        // c_coming opens on tab index 1, which is empty, so the empty view replaces the grid.
        CategoryActivity c = open("c_coming");
        Wait.until("empty view", () -> c.mViewBind.ivNothing.getVisibility() == View.VISIBLE);
        assertEquals(1, c.tabIndex);
        assertEquals(View.GONE, c.mViewBind.rvCategory.getVisibility());

        // An unknown column shows the net_error toast and closes its activity.
        CategoryActivity unknown = open("c_none");
        Wait.until("closed", unknown::isFinishing);
        assertEquals(unknown.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledPosterShowsNoMarkForATitleWithoutOne() throws Exception {
        // Poster 0 of c_library carries a corner mark. Rebinding its holder with an item that has
        // no mark must clear the drawable, so a recycled view does not keep the previous poster's
        // mark.
        CategoryActivity c = open("c_library");
        Wait.until("first page", () -> c.mViewBind.rvCategory.findViewHolderForAdapterPosition(0) != null);
        LayoutCateItemBinding item = (LayoutCateItemBinding)
                ((BaseViewHolder) c.mViewBind.rvCategory.findViewHolderForAdapterPosition(0)).getViewBind();
        assertNotNull(item.ivCornerMark.getDrawable());
        c.mAdapter.onConvert(item, GsonUtils.fromJson("{\"contentId\":\"m1009\",\"volumnCount\":1}",
                CategoryDetailBean.ListBean.class), 0);
        assertNull(item.ivCornerMark.getDrawable());
    }
}
