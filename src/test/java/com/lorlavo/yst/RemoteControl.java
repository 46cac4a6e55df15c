/*
 * Runs the app under Robolectric as an interactive session. main runs the single run test through
 * JUnit with a listener attached, and exits 0 only on success. run keeps its own stack of activity
 * controllers. start pauses the current top and pushes a set-up controller. settle lets real and
 * looper time pass, pushing started intents and removing finishing activities. show reports the
 * top screen, or a showing dialog, and saves a PNG of it.
 */
package com.lorlavo.yst;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunListener;

/**
 * The start command's launcher (not a test: surefire's name patterns leave it out). It hosts the
 * app in Robolectric: starts the stand-in server, creates the App from the manifest, launches the
 * LAUNCHER activity, then acts as the TV remote, reading one key a line from standard input
 * (up down left right ok back menu home, digits 0-9). After each key it prints the top activity,
 * the focused view and the visible texts, and writes target/screens/NN.png. End of input ends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi", shadows = TvResources.class)
public class RemoteControl {

    /**
     * Any failure, including an exception thrown from run, gives exit status 1.
     */
    public static void main(String[] args) {
        JUnitCore core = new JUnitCore();
        core.addListener(new StandInRunListener());
        System.exit(core.run(RemoteControl.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Controllers in start order; the last one is the top activity that receives keys.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // Non-touch mode lets D-pad keys move focus as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity that resolves the MAIN/LAUNCHER intent for this package; if none
        // resolves, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        settle();
        show(0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        int n = 1;
        // Reading stops at end of input, or once the stack is empty because the app has closed.
        while ((line = in.readLine()) != null && !stack.isEmpty()) {
            Integer key = Keys.code(line.trim());
            // An unmapped line is only reported: there is no settle and no screenshot, and n is
            // not advanced, so file numbers stay consecutive.
            if (key == null) {
                System.out.println("unknown key: " + line);
                continue;
            }
            Keys.press(top(), key);
            settle();
            show(n++);
        }
        // Tears down from the top of the stack down.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the intent must name one.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The previous top is paused and stopped but kept on the stack, so it can be restarted
            // when the activities above it finish.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets the network and the main looper run, opening started and closing finished activities. */
    private void settle() throws Exception {
        // Runs at most 30 rounds of 100 ms real sleep plus 100 ms of looper time, about 3 s. The
        // real sleep lets network threads answer, and the looper time runs the work they post.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every intent started since the last round, so one key can push several
            // activities.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
            }
            // Scanning from the top down keeps the lower indices valid while removing. Only the
            // removal of the top restarts and resumes the new top.
            for (int j = stack.size() - 1; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) {
                    boolean wasTop = j == stack.size() - 1;
                    stack.remove(j).pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            // Stops early once the app has closed.
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    private void show(int n) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        Activity activity = top();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; while it shows, its window replaces the activity's
        // for focus, texts and the screenshot.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View focus = root.findFocus();
        System.out.println("== " + n + " " + activity.getClass().getSimpleName() + (root != activity.getWindow().getDecorView() ? " (dialog)" : ""));
        System.out.println("focus: " + (focus == null ? "none" : name(focus) + (focus instanceof TextView ? " \"" + ((TextView) focus).getText() + "\"" : "")));
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("texts: " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A size of at least 1 keeps createBitmap working when the root has not been laid out yet.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The %02d format pads to two digits (00.png, 01.png), so 100 becomes 100.png.
        File png = new File(dir, String.format("%02d.png", n));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    private static String name(View v) {
        // A view without an id is named by its class's simple name; otherwise the resource entry
        // name of its id is used.
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    private static void texts(View v, List<String> out) {
        // A hidden or gone view skips its whole subtree; the visible non-empty texts are collected
        // depth-first.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
