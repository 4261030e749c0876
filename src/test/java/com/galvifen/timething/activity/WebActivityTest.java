/*
 * Starts WebActivity under Robolectric with a URL and a title in its launch intent, then checks
 * that the action bar shows that title and that its WebView was asked to load that URL.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galvifen.timething.timecomputer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void loadsTheUrlUnderItsTitle() {
        // The extra keys differ in case ("url", "Title") and must match the keys WebActivity
        // reads, or the asserts below see defaults.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://example.org/help").putExtra("Title", "帮助");
        // setup() runs the activity through create, start and resume, so the extras have been read
        // before the asserts run.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("帮助", activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.url);
        // shadowOf records the last URL passed to the WebView; no page is fetched over the
        // network.
        assertEquals("https://example.org/help", shadowOf(webView).getLastLoadedUrl());
    }
}
