/*
 * Starts the app as the launcher does and follows its first steps: SplashActivity writes default
 * play settings, asks for consent on a first start, and after consent hands over to AuthActivity,
 * whose texts are compared with stubs/server/data/information.json read from disk. Further tests
 * cover a stored consent that skips the dialog, a refusal that closes the app, the refusal
 * screen's key handling, and the SNM SDK's init reporting a refused licence and failing a later
 * getData call. setUp clears two AppConfig statics so each start must fetch them again.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.gd.snmottclient.SNMOTTClient;
import cn.gd.snmottclient.util.SNMOTTSDKCallBack;

import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.config.SNMManager;
import com.lorlavo.yst.ui.activity.AuthActivity;
import com.lorlavo.yst.ui.activity.SplashActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Issue 6: the start (J1) up to the licence refusal, the refusal screen (J2) and the SDK's refused init (J21). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartUpTest {

    /**
     * The Robolectric application cast to the app's own App class; its shadow records the
     * activities started.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * Expected privacy text and service phone, loaded fresh in setUp for each test.
     */
    private JSONObject information;

    @Before
    public void setUp() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // Read from the working directory, so the tests must run with the project directory as the
        // working directory.
        information = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/information.json")),
                StandardCharsets.UTF_8));
        // left by any earlier start: this start must fetch them itself
        AppConfig.PRIVACY_ALERT = "";
        AppConfig.SERVICE_PHONE = "";
    }

    /** Starts the LAUNCHER activity as the launcher does. */
    private SplashActivity launch() {
        // Limited to the app's own package, so only its own launcher entries are resolved.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first resolved launcher activity must be SplashActivity, which checks the manifest
        // declares it as the entry point.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        // setClassName makes the launcher intent explicit while keeping its action and category.
        return Robolectric.buildActivity(SplashActivity.class, main.setClassName(app, found.get(0).activityInfo.name)).setup().get();
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Waits until a dialog exists and is showing; a dialog created and already dismissed does
        // not satisfy it.
        Wait.idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the refusal screen, then starts it as the system would. */
    private AuthActivity awaitAuth() throws InterruptedException {
        // One-element array because a lambda cannot assign a local; each poll pops one started
        // intent, and the first one found is kept.
        Intent[] next = new Intent[1];
        Wait.idle(() -> (next[0] = shadowApp.getNextStartedActivity()) != null);
        assertEquals(AuthActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric does not start the next activity itself, so the test builds it from the
        // captured intent.
        return Robolectric.buildActivity(AuthActivity.class, next[0]).setup().get();
    }

    @Test
    public void firstStartAsksConsentAndAgreeEndsOnTheRefusalScreen() throws Exception {
        SplashActivity splash = launch();
        SharedPreferences prefs = app.getSharedPreferences("4KGarden", 0);
        assertEquals("SDR", prefs.getString("sdr", null));
        assertEquals("265", prefs.getString("format", null));
        assertEquals("4K", prefs.getString("resolution", null));
        assertTrue(prefs.contains("isExoPlayer"));
        // Robolectric's Build values decide the expected flag, so the test applies the same brand
        // and model rule instead of a fixed value.
        assertEquals(Build.BRAND.equals("Xiaomi") || Build.MODEL.contains("Mi") || Build.MODEL.contains("mi"),
                prefs.getBoolean("isExoPlayer", false));
        Dialog privacy = awaitDialog();
        assertEquals(information.getString("privacy_alert"),
                ((TextView) privacy.findViewById(R.id.tv_privacy_desc)).getText().toString());
        Keys.press(splash, KeyEvent.KEYCODE_DPAD_CENTER); // OK on the focused Agree
        // The dialog closed and the consent was stored before any further screen appears.
        assertFalse(privacy.isShowing());
        assertTrue(prefs.getBoolean("isAgree", false));

        AuthActivity auth = awaitAuth();
        // The splash finishes itself when it hands over to the refusal screen.
        assertTrue(splash.isFinishing());
        assertEquals(app.getString(R.string.guid) + AppConfig.GUID,
                ((TextView) auth.findViewById(R.id.tv_guid)).getText().toString());
        // The phone comes from information.json; since setUp cleared SERVICE_PHONE, the splash
        // must have fetched it during this start.
        assertEquals(app.getString(R.string.service_numbers) + information.getString("service_phone"),
                ((TextView) auth.findViewById(R.id.tv_service_phone)).getText().toString());
    }

    @Test
    public void secondStartSkipsTheConsent() throws Exception {
        // A stored consent and a non-default resolution, written before the launch.
        App.spUtils.putBoolean("isAgree", true, true);
        App.spUtils.putString("resolution", "8K", true);
        SplashActivity splash = launch();
        // The stored 8K survives the start, so the defaults seen in the first test do not
        // overwrite an existing value.
        assertEquals("8K", App.spUtils.getString("resolution"));
        awaitAuth();
        assertTrue(splash.isFinishing());
        // No dialog was ever created, not merely one that is hidden.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheConsentClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        Dialog privacy = awaitDialog();
        privacy.findViewById(R.id.btn_refuse).performClick();
        // Runs the work the click posted to the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        assertTrue(splash.isFinishing());
        // Refusing starts no other screen; the splash only finishes.
        assertNull(shadowApp.getNextStartedActivity());
        assertFalse(App.spUtils.getBoolean("isAgree"));
    }

    @Test
    public void refusalScreenIgnoresBackAndConfirmEndsTheTask() {
        // Built without an intent, since the refusal screen needs no extras for these checks.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Keys.press(auth, KeyEvent.KEYCODE_BACK);
        // Back is swallowed, so the screen cannot be left without the confirm button.
        assertFalse(auth.isFinishing());
        assertTrue(auth.findViewById(R.id.bt_confirm).isFocused());
        Keys.press(auth, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void refusedInitReachesTheCallbackAndLocksGetData() throws Exception {
        // Journal size before init, so only the requests init sends are searched.
        long before = StandInServer.journal().size();
        // Thread-safe list, since the SDK callbacks may arrive on another thread while Wait.idle
        // polls.
        List<String> results = new CopyOnWriteArrayList<>();
        SNMManager.getInstance().init(app, (isAuth, msg) -> results.add(isAuth + ":" + msg));
        Wait.idle(() -> !results.isEmpty());
        // The recorded result doubles as the failure message, so a wrong message shows in the
        // report.
        assertTrue(results.get(0), results.get(0).startsWith("false:licence refused"));
        // The verify request must carry the appid value that stands in the request body.
        assertTrue(StandInServer.journal().subList((int) before, StandInServer.journal().size()).stream()
                .anyMatch(e -> e.get("host").equals("verify.example") && e.get("body").contains("\"appid\":\"YOUR_APP_ID\"")));

        SNMOTTClient.getInstance().getData("login", "{}", new SNMOTTSDKCallBack() {
            @Override
            public void onSuccess(String result) {
                results.add("ok:" + result);
            }

            @Override
            public void onFailure(String result) {
                results.add("fail:" + result);
            }
        });
        // The second entry is getData's answer, added after init's refusal.
        Wait.idle(() -> results.size() == 2);
        // Strips the fail: prefix and expects error code 10001 from the locked SDK.
        assertEquals("10001", new JSONObject(results.get(1).substring("fail:".length())).getString("code"));
    }
}
