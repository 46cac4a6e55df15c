/*
 * Checks the play settings screen. Clicking each option writes one preference and moves the row's
 * marker, the D-pad enters each row on its stored option, and recover resets the options depending
 * on the device brand. markers turns four rows of paired marker icons into one digit string. prefs
 * concatenates the four stored preferences, so a single assertEquals compares the whole state. The
 * activity is built directly rather than through ScreenTest.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.config.App;
import com.lorlavo.yst.databinding.ActivityPlaySettingBinding;
import com.lorlavo.yst.ui.activity.CheckPlayerActivity;
import com.lorlavo.yst.ui.activity.PlaySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** J16: the play settings write their prefs, mark the stored options and restore the defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PlaySettingTest {

    /**
     * Gives "1" when only the first marker is visible, "2" when only the second, "12" for both and
     * "" for neither.
     */
    private static String marked(View first, View second) {
        return (first.getVisibility() == View.VISIBLE ? "1" : "") + (second.getVisibility() == View.VISIBLE ? "2" : "");
    }

    /**
     * Row order is resolution (4K/8K), player (system/custom), codec (H.265/H.264) and range
     * (SDR/HDR). For example, "2122" reads 8K, system, H.264, HDR.
     */
    private static String markers(ActivityPlaySettingBinding b) {
        return marked(b.iv4kDefault, b.iv8kDefault) + marked(b.ivSystemDefault, b.ivCustomDefault)
                + marked(b.ivH265Default, b.ivH264Default) + marked(b.ivSdrDefault, b.ivHdrDefault);
    }

    /**
     * Resolution, isExoPlayer, format and sdr are joined without separators; for example 4K, true,
     * 265, SDR gives "4Ktrue265SDR".
     */
    private static String prefs() {
        return App.spUtils.getString("resolution") + App.spUtils.getBoolean("isExoPlayer")
                + App.spUtils.getString("format") + App.spUtils.getString("sdr");
    }

    @Test
    public void optionsWriteTheirPrefsAndDefaultsAreRestored() {
        // Non-touch mode lets requestFocus and D-pad keys move focus as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        PlaySettingActivity a = Robolectric.buildActivity(PlaySettingActivity.class).setup().get();
        ActivityPlaySettingBinding b = a.mViewBind;
        // nothing stored yet: 8K, system player, H.264, HDR are marked
        assertEquals("2122", markers(b));

        // The custom player sets isExoPlayer to true and the system player sets it to false, as
        // the two pref strings below show.
        b.ll4kView.performClick();
        b.tvCustomPlay.performClick();
        b.tvH265.performClick();
        b.tvSdr.performClick();
        assertEquals("4Ktrue265SDR", prefs());
        // "1211" means 4K, custom player, H.265 and SDR are marked.
        assertEquals("1211", markers(b));
        b.ll8kView.performClick();
        b.tvSystemPlay.performClick();
        b.tvH264.performClick();
        b.tvHdr.performClick();
        assertEquals("8Kfalse264HDR", prefs());
        assertEquals("2122", markers(b));

        // the D-pad enters each row on its stored option
        b.btCheck.requestFocus();
        // From the check button, each DOWN lands on the option now stored in the next row (system,
        // H.264, HDR), and three UPs lead back.
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(b.tvSystemPlay.isFocused());
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(b.tvH264.isFocused());
        Keys.press(a, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(b.tvHdr.isFocused());
        Keys.press(a, KeyEvent.KEYCODE_DPAD_UP);
        Keys.press(a, KeyEvent.KEYCODE_DPAD_UP);
        Keys.press(a, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(b.btCheck.isFocused());

        // restore: 4K, H.265, SDR, and the system player except on Xiaomi devices
        b.btRecover.performClick();
        // With the default brand, recover stores 4K, the system player (false), 265 and SDR, and
        // all four first markers show.
        assertEquals("4Kfalse265SDR", prefs());
        assertEquals("1111", markers(b));
        // With this brand set, recover leaves isExoPlayer true and hides the system player marker.
        ShadowBuild.setBrand("Xiaomi");
        b.btRecover.performClick();
        assertTrue(App.spUtils.getBoolean("isExoPlayer"));
        assertFalse(b.ivSystemDefault.getVisibility() == View.VISIBLE);

        // The check button starts CheckPlayerActivity, which is read from the application shadow's
        // started intents.
        b.btCheck.performClick();
        assertEquals(CheckPlayerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
