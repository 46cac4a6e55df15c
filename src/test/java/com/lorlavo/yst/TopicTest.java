/*
 * Opens TopicActivity for two topics of different type and checks the item count, the total and
 * focused-index labels, the poster orientation and the detail screen a click starts. A second test
 * binds the adapter to new data and checks that a film without score or mark shows none of what
 * the old item displayed. Both tests run with touch mode off so focusing an item updates the index
 * label as with a remote.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.model.TopicModel;
import com.lorlavo.yst.ui.activity.TopicActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.ui.adapter.TopicAdapter;
import com.lorlavo.yst.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** J5: a topic lists its items in the layout of its type, counts the focused one, and opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TopicTest {

    @Test
    public void topicsListTheirItemsAndOpenTheirDetail() throws Exception {
        // Touch mode off so requestFocus on an item works as a remote's focus would.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // t4001: type 0, six films in landscape posters; t4002: type 1, five series in portrait posters
        check("t4001", 0, 6, "山海之间", "m1002");
        check("t4002", 1, 5, "长风万里", "s2002");
    }

    /**
     * Opens one topic with its contentId and type extras and checks the count, the first item's
     * name and poster shape, the index shown when the second item takes focus, and the contentId
     * the second item's click opens.
     */
    private static void check(String topic, int type, int count, String firstName, String secondId) throws Exception {
        TopicActivity t = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("contentId", topic).putExtra("type", type)).setup().get();
        // More than one laid-out child, because the second item's view holder is used below.
        Wait.until(topic + " items", () -> t.mViewBind.rvTopic.getChildCount() > 1);
        assertEquals(count, t.mTopicAdapter.getItemCount());
        // The total label is a slash and the count, for example /6 for the six films.
        assertEquals("/" + count, t.mViewBind.tvTotal.getText().toString());
        TopicAdapter.TopicViewHolder first = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(0);
        assertEquals(firstName, first.mName.getText().toString());
        // Type 0 expects landscape posters, wider than tall; any other type expects them not
        // wider.
        assertEquals(type == 0, first.mPoster.getWidth() > first.mPoster.getHeight());

        TopicAdapter.TopicViewHolder second = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(1);
        second.mItemView.requestFocus();
        // The index label is one-based: focusing adapter position 1 shows 2.
        assertEquals("2", t.mViewBind.tvIndex.getText().toString());
        second.mItemView.performClick();
        // Pops the intent the second item's click started.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(secondId, detail.getStringExtra("contentId"));
    }

    @Test
    public void newItemsWithoutScoreOrMarkShowNoneOfTheOldOnes() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        TopicActivity t = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("contentId", "t4001").putExtra("type", 0)).setup().get();
        Wait.until("t4001 items", () -> t.mViewBind.rvTopic.getChildCount() > 1);
        TopicAdapter.TopicViewHolder second = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(1);
        // Before the new data, the second item shows a score, so the later GONE reflects the
        // rebinding.
        assertEquals(View.VISIBLE, second.mScore.getVisibility());

        // a film without score or mark takes the second place
        t.mTopicAdapter.setData(Arrays.asList(t.mTopicAdapter.dataList.get(0), GsonUtils.fromJson(
                "{\"contentId\":\"m1009\",\"name\":\"无名\",\"programType\":\"电影\",\"volumnCount\":1}", TopicModel.ListBean.class)), 0);
        // The list now holds two items: the old first one and the new film.
        Wait.until("new items", () -> t.mViewBind.rvTopic.getChildCount() == 2);
        // Fetched again, since after setData the holder at position 1 may be a different object.
        second = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(1);
        assertEquals("无名", second.mName.getText().toString());
        // Each part the old item displayed must be cleared when the holder is bound to an item
        // without them.
        assertEquals(View.GONE, second.mScore.getVisibility());
        assertEquals(View.GONE, second.mImgDiv.getVisibility());
        assertNull(second.mScoreView.getBackground());
        assertNull(second.mCornerMark.getDrawable());
    }
}
