package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.ui.activity.TopicActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.ui.adapter.TopicAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J5: a topic lists its items in the layout of its type, counts the focused one, and opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TopicTest {

    @Test
    public void topicsListTheirItemsAndOpenTheirDetail() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // t4001: type 0, six films in landscape posters; t4002: type 1, five series in portrait posters
        check("t4001", 0, 6, "山海之间", "m1002");
        check("t4002", 1, 5, "长风万里", "s2002");
    }

    private static void check(String topic, int type, int count, String firstName, String secondId) throws Exception {
        TopicActivity t = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("contentId", topic).putExtra("type", type)).setup().get();
        Wait.until(topic + " items", () -> t.mViewBind.rvTopic.getChildCount() > 1);
        assertEquals(count, t.mTopicAdapter.getItemCount());
        assertEquals("/" + count, t.mViewBind.tvTotal.getText().toString());
        TopicAdapter.TopicViewHolder first = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(0);
        assertEquals(firstName, first.mName.getText().toString());
        assertEquals(type == 0, first.mPoster.getWidth() > first.mPoster.getHeight());

        TopicAdapter.TopicViewHolder second = (TopicAdapter.TopicViewHolder) t.mViewBind.rvTopic.findViewHolderForAdapterPosition(1);
        second.mItemView.requestFocus();
        assertEquals("2", t.mViewBind.tvIndex.getText().toString());
        second.mItemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(secondId, detail.getStringExtra("contentId"));
    }
}
