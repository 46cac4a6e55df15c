package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.base.BaseViewHolder;
import com.lorlavo.yst.databinding.LayoutCateItemBinding;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.ui.activity.CategoryActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J4: a column's tabs, its pages of 100 loaded as the grid reaches its end, and an empty column. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi", shadows = TvResources.class)
public class CategoryTest {

    @Before
    public void tv() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    private static CategoryActivity open(String columnId) {
        return Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("columnId", columnId)).setup().get();
    }

    @Test
    public void tabsAndPagesUpToTheLast() throws Exception {
        CategoryActivity c = open("c_library");
        Wait.until("first page", () -> c.posterList.size() == 100 && c.mViewBind.rvCategory.getChildCount() > 0);
        assertEquals("片库", c.mViewBind.categoryTitle.getText().toString());
        assertEquals(2, c.mViewBind.rvMenu.getAdapter().getItemCount());
        assertEquals("全部片库", ((TextView) c.mViewBind.rvMenu.getChildAt(0)).getText().toString());
        assertTrue(c.mViewBind.rvMenu.getChildAt(0).hasFocus());

        // c_library holds 230 titles: 100 + 100 + 30, and nothing is asked for after the third page
        for (int size : new int[] {200, 230}) {
            c.mViewBind.rvCategory.scrollToPosition(c.posterList.size() - 1);
            Wait.until(size + " posters", () -> c.posterList.size() == size && c.mViewBind.pb.getVisibility() == View.GONE);
        }
        c.mViewBind.rvCategory.scrollToPosition(229);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, c.mViewBind.pb.getVisibility());
        assertEquals(3, c.pageNumber);
        assertEquals(230, c.mViewBind.rvCategory.getAdapter().getItemCount());

        c.mViewBind.rvCategory.findViewHolderForAdapterPosition(c.posterList.size() - 1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((CategoryDetailBean.ListBean) c.posterList.get(229)).getContentId(),
                detail.getStringExtra("contentId"));
    }

    @Test
    public void emptyColumnShowsItsEmptyViewAndAnUnknownOneCloses() throws Exception {
        CategoryActivity c = open("c_coming");
        Wait.until("empty view", () -> c.mViewBind.ivNothing.getVisibility() == View.VISIBLE);
        assertEquals(1, c.tabIndex);
        assertEquals(View.GONE, c.mViewBind.rvCategory.getVisibility());

        CategoryActivity unknown = open("c_none");
        Wait.until("closed", unknown::isFinishing);
        assertEquals(unknown.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledPosterShowsNoMarkForATitleWithoutOne() throws Exception {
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
