package com.bradara.feature.browser;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * Implementation of {@link View.OnKeyListener} that goes to the previous page
 * when the BACK key is pressed and the WebView has history to go back to
 */
public final class WebViewBackKeyListener implements View.OnKeyListener {

    public final WebView webView;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning true only when history exists consumes BACK. Otherwise false lets the key fall
        // through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = this.webView;
            if (webView.canGoBack()) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    webView.goBack();
                }
                return true;
            }
        }
        return false;
    }

    public WebViewBackKeyListener(WebView $webView) {
        this.webView = $webView;
    }
}
