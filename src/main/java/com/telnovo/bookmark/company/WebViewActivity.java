/*
 * Opens the page whose address arrives in the "url" extra in an embedded WebView, under a toolbar
 * with an up arrow. JavaScript, pinch zoom and on-screen zoom controls are enabled. The view draws
 * through a software layer. An empty WebChromeClient subclass is set, so its browser-chrome
 * callbacks keep their default handling.
 */
package com.telnovo.bookmark.company;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.bookmark.R;

public class WebViewActivity extends AppCompatActivity{

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, returning to the screen that opened the page.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String url = getIntent().getStringExtra("url");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yo! BookMark");

        WebView myWebView = (WebView) findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(true);
        // A software layer makes this view render without hardware acceleration.
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        myWebView.setWebChromeClient(new WebChromeClient() {});
        myWebView.loadUrl(url);
    }
}
