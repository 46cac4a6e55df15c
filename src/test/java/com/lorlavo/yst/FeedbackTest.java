/*
 * Checks that FeedbackActivity fills its contact lines from the loaded config, from the static
 * AppConfig values and from the device's network identity. The QR code image is polled for because
 * it has not been set when setup() returns.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityFeedbackBinding;
import com.lorlavo.yst.ui.activity.FeedbackActivity;
import com.lorlavo.yst.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18: the feedback screen shows the service contacts from the server config and the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class FeedbackTest {

    @Test
    public void showsServicePhoneQrGuidMacAndUser() {
        // Loads the config that the hotline text is taken from.
        AboutTest.loadConfig();
        // Set before the activity is built, so that the UID line shows this value.
        AppConfig.USER_ID = "u-feedback";
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedbackBinding view = (ActivityFeedbackBinding) feedback.mViewBind;
        assertEquals("Service hotline: 400-000-0000", view.tvServicePhone.getText().toString());
        assertEquals("GUID: " + AppConfig.GUID, view.tvGuid.getText().toString());
        String mac = NetworkUtils.getMac(feedback);
        // Six lowercase hex pairs joined by colons.
        assertTrue(mac.matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        // Only the MAC part is compared exactly; the IP address after it is not checked.
        assertTrue(view.macIp.getText().toString().startsWith("MAC: " + mac + "   IP: "));
        assertEquals("UID: u-feedback", view.tvUid.getText().toString());
        Wait.idle(() -> view.ivCode.getDrawable() != null);
    }
}
