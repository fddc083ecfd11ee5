/*
 * Every test runs between startBackend and stopBackend, so each one gets its own server and
 * request log. The static helpers drive the UI only through the main looper: launch creates and
 * resumes an activity, and await polls a condition while idling the looper. dialog and press work
 * on the latest AlertDialog, and tap sends real DOWN and UP events.
 */
package com.valrira.hpsynccourse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in, points the app's base-URL setting at it and launches screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    public BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        // commit writes synchronously, so the URL is set before the test body launches any screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(HttpClient.PREFS, 0).edit()
                .putString(HttpClient.KEY_BASE_URL, backend.baseUrl()).commit();
    }

    /** Also runs what the main looper still holds: butterknife's debounce re-enables clicks there, for the next test. */
    @After
    public void stopBackend() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create, resume and visible. setClass points the intent at
        // screen, whatever class it named before.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Signs in on LoginActivity as a person does: the number, 获取验证码, the code that the backend sent to it, 登录. */
    public void signIn(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.editPhonenum.setText(phone);
        login.tvGetCode.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code that the backend recorded for this phone, which exists only after the
        // send request was handled; the toast wait above ensures that.
        login.editCode.setText(backend.store.getAsJsonObject("verifyCodes").get(phone).getAsString());
        login.tvLogin.performClick();
        await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each pass idles the looper, checks the condition, then
        // sleeps 10 ms so background threads can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("condition not reached in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest dialog, once the main looper has run. */
    public static AlertDialog dialog() {
        // An always-true condition idles the looper exactly once, which shows any dialog that was
        // posted.
        await(() -> true);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog and runs the click it posts. */
    public static void press(int button) {
        dialog().getButton(button).performClick();
        await(() -> true);
    }

    /** Taps a row of the list as a finger does, once the row shows. */
    public static void tap(RecyclerView list, int position) {
        // Waits until more than position children are laid out. The touch lands one pixel inside
        // the row's top-left corner, with DOWN and UP at the same time, so it reads as a tap.
        await(() -> list.getChildCount() > position);
        View row = list.getLayoutManager().findViewByPosition(position);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
    }
}
