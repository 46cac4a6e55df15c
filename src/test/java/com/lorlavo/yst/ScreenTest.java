package com.lorlavo.yst;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.activity.LoginActivity;
import com.lorlavo.yst.ui.activity.PaymentActivity;
import com.lorlavo.yst.ui.activity.SinglePayActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Steps the screen tests share: started screens (destroyed after each test, which also drops
 * their EventBus subscriptions), waiting on the network, the login keypad, app requests and the
 * stand-in's journal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public abstract class ScreenTest {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void tvMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lets the main looper's clock run on, e.g. to the next 2 s payment poll. */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The showing dialog that holds the view, or null. */
    static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Presses the keypad keys of the digits ("1"-"9" at 0-8, "0" at 10), "c" = clear (9), "d" = delete (11). */
    static void type(LoginActivity activity, String keys) {
        GridView grid = activity.findViewById(R.id.gv_key_bord);
        for (char k : keys.toCharArray()) {
            int position = k == 'c' ? 9 : k == 'd' ? 11 : k == '0' ? 10 : k - '1';
            grid.getChildAt(position).performClick();
        }
    }

    /** Logs the phone in through the login screen, with the code the sign-in stand-in issued. */
    void signIn(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, phone);
        login.findViewById(R.id.tv_verify_code).performClick();
        Wait.idle(() -> text(login, R.id.tv_prompt).startsWith(login.getString(R.string.code_sent)));
        type(login, StandInServer.issuedCode(phone));
        Wait.idle(login::isFinishing);
    }

    /** Runs one of the app's requests and waits for its answer; a failure fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T call(Consumer<ResultCallback<T>> request) {
        Object[] result = new Object[2];
        request.accept(new ResultCallback<T>() {
            @Override
            public void onSuccess(T response) {
                result[0] = response;
                result[1] = Boolean.TRUE;
            }

            @Override
            public void onFailed(String errorMsg) {
                result[1] = errorMsg;
            }
        });
        Wait.idle(() -> result[1] != null);
        assertTrue(String.valueOf(result[1]), result[1] == Boolean.TRUE);
        return (T) result[0];
    }

    /** Marks the order paid, lets the 2 s poll see it, and confirms the success dialog. */
    static void payAndConfirm(String orderNo) {
        assertNull(dialogWith(R.id.btn_confirm));
        assertTrue(StandInServer.markPaid(orderNo));
        idleFor(2000);
        Wait.idle(() -> dialogWith(R.id.btn_confirm) != null);
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
    }

    /** Buys the first membership product through the VIP screen. */
    void buyVip() {
        PaymentActivity vip = start(PaymentActivity.class, null);
        RecyclerView products = vip.findViewById(R.id.rv_product);
        Wait.idle(() -> products.getChildCount() == 3);
        products.getChildAt(0).requestFocus();
        Wait.idle(() -> vip.mOrderNo != null);
        payAndConfirm(vip.mOrderNo);
    }

    /** Buys a single title through the single purchase screen. */
    void buySingle(String contentId) {
        SinglePayActivity single = start(SinglePayActivity.class, new Intent().putExtra("contentId", contentId));
        Wait.idle(() -> single.mOrderNo != null);
        payAndConfirm(single.mOrderNo);
    }

    /** Saves a watch history entry as the player does. */
    static void watch(String contentId, String programCode) {
        call(cb -> RequestFactory.addHistory(RuntimeEnvironment.getApplication(), "37.5", "600", contentId, "", programCode, cb));
    }

    /** The journal's requests to a path (without query), oldest first. */
    static List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> entry : StandInServer.journal()) {
            if (entry.get("path").split("\\?")[0].equals(path)) {
                list.add(entry);
            }
        }
        return list;
    }
}
