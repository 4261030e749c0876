/*
 * Opens a WebView that loads the URL given in the intent, with the action bar titled from the
 * "Title" extra. JavaScript is on, mixed content is never allowed, and SSL errors are routed to a
 * custom WebViewClient.
 */
package com.galvifen.timething.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.LogUtil;

public class WebActivity extends BaseActivity {

    ActionBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Both extras are read as passed; the title is shown in the action bar and the url is
        // loaded unchanged at the end of onCreate.
        String Title =getIntent().getStringExtra("Title");
        String url = getIntent().getStringExtra("url");
        toolbar = getSupportActionBar();
        toolbar.setTitle(Title);
        WebView webView = (WebView) findViewById(R.id.url);

        // never allow mixed content
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.v("--------------eeeee");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected int layoutResId() {
        return 0;
    }

    @Override
    protected int menuResId() {
        return 0;
    }
}
