/*
 * Drives AboutActivity under Robolectric on a landscape xhdpi screen, after loadConfig has filled
 * AppConfig through the same two requests that SplashActivity makes. The tests cover the version
 * line and its update path: the install-rights screen, the download into the cache with progress,
 * and the installer intent. They also cover Back cancelling a running download, a failed or empty
 * download address, the no-update toast, and the privacy links opening WebViewActivity. Assertions
 * read the activity's public fields, such as mViewBind, mUpdateView, mProgress and mUpdateManager,
 * directly.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.model.ConfigInfo;
import com.lorlavo.yst.model.UpdateModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.activity.AboutActivity;
import com.lorlavo.yst.ui.activity.SplashActivity;
import com.lorlavo.yst.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** J15 About with the in-app update, and J19 the web pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AboutTest {

    /** Size of the stand-in's update file (stubs/server/data/app.json). */
    private static final int APK_SIZE = 32768;

    /**
     * Follows one update from a click on the version line: settings screen, a cancelled and then a
     * granted result, the overlay, the download and the installer intent.
     */
    @Test
    public void updateAsksForInstallRightsDownloadsAndStartsTheInstaller() {
        loadConfig();
        Application app = RuntimeEnvironment.getApplication();
        // Without the right to install unknown apps, the click has to go to the settings screen
        // first.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Licence account: " + AppConfig.SNM_ACCOUNT, about.mViewBind.tvSnmAccount.getText().toString());
        assertEquals("应用备案号 STAND-IN-0002", about.mViewBind.tvAppNumber.getText().toString());
        assertEquals("New version found", about.mViewBind.tvCurVersion.getText().toString());
        // Baseline for checking that a cancelled settings result adds no overlay to the root view.
        int children = about.mViewBind.rootView.getChildCount();

        // no right to install unknown apps yet: the settings screen opens first (request 100)
        about.mViewBind.tvCurVersion.performClick();
        // The settings intent must name this package as a package: URI and use request code 100,
        // the code its result comes back with.
        ShadowActivity.IntentForResult settings = shadowOf(about).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals("package:com.lorlavo.yst", settings.intent.getDataString());
        assertEquals(100, settings.requestCode);
        // A cancelled result leaves the layout untouched, so the child count is unchanged.
        shadowOf(about).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(children, about.mViewBind.rootView.getChildCount());

        // The right is granted before the OK result is delivered. The OK result then brings up the
        // update overlay, whose title and message come from loadConfig's update answer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(about).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("New version found V1.1.0", text(about.mUpdateView, R.id.update_dialog_title));
        assertEquals(AppConfig.UPDATE_DESC, text(about.mUpdateView, R.id.update_dialog_msg));
        // Blocks until the activity is finishing; the checks below then expect the completed
        // download and the installer intent.
        Wait.idle(about::isFinishing);

        // The whole served file, APK_SIZE bytes, must be in the cache directory as ystGarden.apk.
        File apk = new File(app.getCacheDir(), "ystGarden.apk");
        assertEquals(APK_SIZE, apk.length());
        // The last progress report may fall short of 100, so at least 99 is accepted, and the rate
        // text must end with that same percentage.
        assertTrue(about.mProgress.mProgress >= 99);
        assertTrue(about.mRate.getText().toString().endsWith("Downloaded: " + about.mProgress.mProgress + "%"));
        // The installer is opened with ACTION_VIEW, the APK MIME type and a content URI from the
        // FileProvider authority under its update path. The read grant lets the installer open
        // that URI.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.parse("content://com.lorlavo.yst.fileProvider/update/ystGarden.apk"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Back while the download is still running must close the overlay, stop the thread and start
     * no installer.
     */
    @Test
    public void backDuringTheDownloadCancelsIt() throws Exception {
        loadConfig();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Holding the main queue's lock stops the download at its first progress report, so that
        // Back surely comes while the download runs.
        synchronized (Looper.getMainLooper().getQueue()) {
            about.mViewBind.tvCurVersion.performClick();
            assertEquals(View.VISIBLE, about.mUpdateView.getVisibility());
            Keys.press(about, KeyEvent.KEYCODE_BACK);
        }
        assertEquals(View.GONE, about.mUpdateView.getVisibility());
        // Gives the download thread up to ten seconds to stop after the cancel; it must then no
        // longer be alive.
        about.mUpdateManager.downloadApkThread.join(10_000);
        assertFalse(about.mUpdateManager.downloadApkThread.isAlive());
        // Running what is left on the main looper shows that nothing queued by the stopped
        // download finishes the activity or starts the installer, and that the cache file holds
        // less than the full APK.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(new File(app.getCacheDir(), "ystGarden.apk").length() < APK_SIZE);
    }

    /**
     * Two cases, an address whose download fails and then an empty address; neither may finish the
     * activity.
     */
    @Test
    public void aFailedDownloadClosesTheOverlayAndAMissingOneLetsBackWork() {
        loadConfig();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Set before the activity is created, so the click uses this failing address.
        AppConfig.UPDATE_URL = "https://update.service.example/app/missing.apk";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.mViewBind.tvCurVersion.performClick();
        // The failure must both hide the overlay and show the network-error toast.
        Wait.idle(() -> about.mUpdateView.getVisibility() == View.GONE);
        assertEquals("Network error, please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());

        // no address to download from: nothing starts, and Back still closes the overlay
        AppConfig.UPDATE_URL = "";
        about.mViewBind.tvCurVersion.performClick();
        Keys.press(about, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, about.mUpdateView.getVisibility());
        assertFalse(about.isFinishing());
    }

    /**
     * With no newer version, the click only toasts; it opens neither the settings screen nor the
     * overlay.
     */
    @Test
    public void withoutUpdateTheVersionLineSaysCurrentAndOnlyToasts() {
        // an installed 1.1.0 is the stand-in's newest version: it answers type 0
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.lorlavo.yst").versionName = "1.1.0";
        // Runs after the installed version is changed, so the update check is made with 1.1.0.
        loadConfig();
        assertEquals(0, AppConfig.UPDATE_TYPE);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        int children = about.mViewBind.rootView.getChildCount();
        assertEquals("Current version: 1.1.0", about.mViewBind.tvCurVersion.getText().toString());
        about.mViewBind.tvCurVersion.performClick();
        assertEquals("You already have the latest version", ShadowToast.getTextOfLatestToast());
        // No settings request and an unchanged child count show that neither the rights path nor
        // the overlay started.
        assertNull(shadowOf(about).getNextStartedActivityForResult());
        assertEquals(children, about.mViewBind.rootView.getChildCount());
    }

    /**
     * Each link starts WebViewActivity; the test then builds that activity from the intent to see
     * which address its WebView loaded.
     */
    @Test
    public void linksOpenTheirPagesInTheWebView() {
        loadConfig();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.mViewBind.tvPrivacy.performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("https://web.tvportal.example/agreement/privacy.html",
                shadowOf(web.mViewBind.webView).getLastLoadedUrl());
        // a secure page may not pull in plain-HTTP scripts or frames
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.mViewBind.webView.getSettings().getMixedContentMode());

        // the children's privacy link has no address in the config: the page stays blank
        about.mViewBind.tvChildPrivacy.performClick();
        web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(web.mViewBind.webView).getLastLoadedUrl());
    }

    /** Fills AppConfig as SplashActivity does: the server config, then the update check. */
    static void loadConfig() {
        // The SplashActivity is only built, not created, and is used just for its setConfig, which
        // turns the config response into AppConfig values.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AtomicBoolean config = new AtomicBoolean();
        AtomicBoolean update = new AtomicBoolean();
        RequestFactory.getConfigInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                splash.setConfig(new ConfigInfo(response));
                config.set(true);
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        // The update answer fills the AppConfig update fields that AboutActivity shows and
        // downloads from.
        RequestFactory.getUpdateData(RuntimeEnvironment.getApplication(), new ResultCallback<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                AppConfig.UPDATE_VERSION = response.getVersion();
                AppConfig.UPDATE_URL = response.getUrl();
                AppConfig.UPDATE_DESC = response.getDesc();
                AppConfig.UPDATE_TYPE = response.getType();
                update.set(true);
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        // Both requests must succeed, because a failed one leaves its flag false and the wait is
        // never satisfied.
        Wait.idle(() -> config.get() && update.get());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
