/*
 * Full-screen WebView that loads the URL passed in the "url" intent extra, with JavaScript on, no
 * cache, no DOM storage and no mixed content. A progress bar is shown while a page loads and
 * hidden when it finishes. onDestroy tears the WebView down before the base class runs.
 */
package com.lorlavo.yst.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.databinding.ActivityWebViewBinding;
import com.lorlavo.yst.utils.SKLog;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    public void initData() {
        final String url = getIntent().getStringExtra("url");
        // A color of 0 is fully transparent, so the activity background shows until the page
        // paints.
        mViewBind.webView.setBackgroundColor(0);
        mViewBind.webView.getSettings().setDomStorageEnabled(false);
        mViewBind.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mViewBind.webView.getSettings().setJavaScriptEnabled(true);
        mViewBind.webView.getSettings().setLoadWithOverviewMode(true);
        mViewBind.webView.getSettings().setLoadsImagesAutomatically(true);
        mViewBind.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mViewBind.webView.setWebViewClient(new MyWebViewClient());
        // Settings are applied even when the extra is missing or empty. Then nothing loads and the
        // client callbacks never fire.
        if (TextUtils.isEmpty(url)) return;
        mViewBind.webView.loadUrl(url);
    }

    @Override
    public ActivityWebViewBinding initViewBinding() {
        return ActivityWebViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onDestroy() {
        SKLog.i("WebView on destroy.");
        // The WebView is detached from its parent before destroy(). Android requires this, and the
        // later calls still need the view alive.
        final ViewParent parent = mViewBind.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mViewBind.webView);
        }
        mViewBind.webView.stopLoading();
        mViewBind.webView.getSettings().setJavaScriptEnabled(false);
        mViewBind.webView.removeAllViews();
        mViewBind.webView.clearCache(true);
        mViewBind.webView.clearHistory();
        mViewBind.webView.clearFormData();
        mViewBind.webView.destroy();
        // The base class is called last, so mViewBind is still usable for the cleanup above.
        super.onDestroy();
    }

    public class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            mViewBind.progressBar.setVisibility(View.GONE);
            // Hardware layering is switched on only after the first page finishes, not during
            // loading.
            mViewBind.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            mViewBind.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
