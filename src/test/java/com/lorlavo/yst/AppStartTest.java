package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J0: the App named by the manifest starts with its prefs, ids and stored login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndRestoresTheStoredLogin() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(AppConfig.GUID.isEmpty());
        assertEquals("SNM_sk" + AppConfig.GUID, AppConfig.SNM_ACCOUNT);
        assertEquals("18120101", AppConfig.SPID);
        String guid = AppConfig.GUID;

        // a login stored by an earlier run is read back by the next start, with the same GUID
        app.getSharedPreferences("4KGarden", Context.MODE_PRIVATE).edit()
                .putString("userId", "u42").putString("ticket", "t42").commit();
        app.onCreate();
        assertEquals("u42", AppConfig.USER_ID);
        assertEquals("t42", AppConfig.TICKET);
        assertEquals(guid, AppConfig.GUID);
    }
}
