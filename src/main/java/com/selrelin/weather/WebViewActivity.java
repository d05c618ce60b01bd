/*
 * Loads the page named by the intent into the WebView and ties the progress bar to how far the
 * load has got. initView installs both clients, so the load that initData starts is already
 * tracked.
 */
package com.selrelin.weather;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrelin.weather.base.BaseActivity;

/**
 * The in-app browser: shows the page of the "url" extra under the "title" extra, with a progress
 * bar while it loads.
 */
public class WebViewActivity extends BaseActivity {
    ProgressBar progressBar;
    WebView webView;
    ImageView ivBack;
    TextView tvTitle;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initTitle() {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        // A plain WebViewClient keeps links that the page follows loading inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible until progress reaches 100, then is removed from the
                // layout.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        finish();
    }
}
