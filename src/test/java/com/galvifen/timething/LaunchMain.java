/*
 * Boots MainActivity through its full lifecycle and runs the main looper's pending work so posted
 * updates reach the views. It then prints the title and every visible non-empty text, depth-first.
 */
package com.galvifen.timething;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric and prints the text MainActivity shows (not part of the suite):
 * mvn -q test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchMain {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during setup before the tree is read.
        ShadowLooper.idleMainLooper();
        System.out.println("=== " + activity.getTitle() + " ===");
        dump(activity.getWindow().getDecorView());
    }

    private static void dump(View v) {
        // isShown is false for anything inside a hidden parent, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }
}
