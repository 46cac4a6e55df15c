/*
 * Maps remote key names to KeyEvent codes and simulates a press. code turns a single digit or one
 * of a fixed set of words into a key code and returns null for anything else. press sends key down
 * and key up either to the latest dialog that is still showing or to the activity. If neither
 * event was handled and the key is a direction, it moves focus with focusSearch from the window's
 * focused view, using direction to turn D-pad codes into View focus directions.
 */
package com.lorlavo.yst;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

/** TV remote keys for the launcher and the tests: names to key codes, and a key press. */
public final class Keys {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private Keys() {
    }

    public static Integer code(String name) {
        // A single digit maps by offset from KEYCODE_0, which relies on KEYCODE_0 to KEYCODE_9
        // being consecutive; for example "7" gives KEYCODE_0 + 7, which is KEYCODE_7.
        if (name.length() == 1 && Character.isDigit(name.charAt(0))) {
            return KeyEvent.KEYCODE_0 + (name.charAt(0) - '0');
        }
        switch (name) {
            case "up": return KeyEvent.KEYCODE_DPAD_UP;
            case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "ok": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "back": return KeyEvent.KEYCODE_BACK;
            case "menu": return KeyEvent.KEYCODE_MENU;
            case "home": return KeyEvent.KEYCODE_HOME;
            // An unknown name yields null, which is why the return type is Integer.
            default: return null;
        }
    }

    /**
     * Sends key down and up to the showing dialog, else to the activity. A direction key that
     * nothing consumes moves the focus as the device's view root would.
     */
    public static void press(Activity activity, int keyCode) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that getLatestDialog still returns after it was dismissed is ignored, and the
        // key goes to the activity.
        boolean toDialog = dialog != null && dialog.isShowing();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        boolean handled = toDialog ? dialog.dispatchKeyEvent(down) : activity.dispatchKeyEvent(down);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        // The |= keeps a press counted as handled if only the down event was consumed.
        handled |= toDialog ? dialog.dispatchKeyEvent(up) : activity.dispatchKeyEvent(up);
        int direction = direction(keyCode);
        if (!handled && direction != 0) {
            View root = toDialog ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            View focus = root.findFocus();
            // With no focused view there is nothing to search from, so focus stays as it is.
            View next = focus == null ? null : focus.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN: return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT: return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return View.FOCUS_RIGHT;
            // 0 marks keys that are not directions; press skips the focus move for them.
            default: return 0;
        }
    }
}
