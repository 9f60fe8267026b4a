package com.braneno.jinli.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the start/home screen tests share: wait while looper time passes, find shown views, read what a screen shows. */
public final class Screens {

    /** Like TestServer.await, but looper time moves on too (delayed posts, countdowns, the 100 ms auto refresh). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen did not get there in time");
            }
            step();
        }
    }

    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The bottom-tab page MainActivity2 shows now. */
    public static Fragment shownTab(MainActivity main) {
        Fragment shell = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : shell.getChildFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started screen, which must be of this class. */
    public static Intent opened(Class<?> screen) {
        Intent next = next();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** Views with this id that are shown (they and their parents visible). */
    public static List<View> shown(View root, int id) {
        List<View> out = new ArrayList<>();
        for (View v : walk(root)) {
            if (v.getId() == id) {
                out.add(v);
            }
        }
        return out;
    }

    /** The texts of the shown TextViews in layout order, each followed by '|'. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : walk(root)) {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }

    private static List<View> walk(View root) {
        List<View> out = new ArrayList<>();
        ArrayDeque<View> stack = new ArrayDeque<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            View v = stack.pop();
            if (v.getVisibility() == View.VISIBLE) {
                out.add(v);
                for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
                    stack.push(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return out;
    }
}
