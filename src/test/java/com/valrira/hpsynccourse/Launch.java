/*
 * A Robolectric entry point for looking at one screen. It can sign in first, then builds an intent
 * from system properties and launches the activity against the backend that Screens sets up. It
 * lets the activity settle, then dumps the visible text of the decor view tree and draws that tree
 * into a PNG.
 */
package com.valrira.hpsynccourse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=Launch [-Dlogin=PHONE] [-Dactivity=.activity.X] [-Dextras=key=value,...]
 * [-Dints=key=number,...]; with a login it first signs in on LoginActivity.
 * Prints the texts of the visible views and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends Screens {

    @Test
    public void start() throws Exception {
        if (!System.getProperty("login", "").isEmpty()) {
            signIn(System.getProperty("login"));
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        String name = System.getProperty("activity", "");
        // With no activity property, the manifest's launcher intent is used. A name starting with
        // a dot is relative to the package, so .activity.X becomes the package name followed by
        // .activity.X.
        Intent intent = name.isEmpty() ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        for (String kind : new String[]{"extras", "ints"}) {
            // Entries are comma-separated key=value pairs split at the first =, so a value may
            // itself contain =. Entries without = are skipped, and an ints value that is not a
            // number throws.
            for (String extra : System.getProperty(kind, "").split(",")) {
                if (extra.contains("=")) {
                    String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
                    if (kind.equals("ints")) {
                        intent.putExtra(key, Integer.parseInt(value));
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        // The class comes from the intent's component, so launcher and named activities go through
        // the same launch.
        Activity activity = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        long end = System.currentTimeMillis() + 2000;
        // Runs the main looper for two seconds of wall time, so that replies and posted work land
        // before the dump.
        await(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree, and empty TextViews print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
