package com.bradara.feature.browser;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Helper callback that asynchronously executes a JavaScript snippet on a provided WebView
 * to check whether the page body is empty, handing the result and the state to a result callback
 */
public final class WebViewEmptyCheckCallback implements Function0 {

    public final WebView webView;

    public final MutableState emptyState;


    @Override
    public final Object invoke() {
        WebView webView = this.webView;
        MutableState emptyState = this.emptyState;
        // evaluateJavascript is asynchronous and must be called on the UI thread. The result
        // reaches JsBooleanCallback later, never before invoke returns. The script yields
        // true when the body holds only whitespace.
        webView.evaluateJavascript("document.body.innerHTML.trim().length === 0", new JsBooleanCallback(webView, emptyState));
        return Unit.INSTANCE;
    }

    public WebViewEmptyCheckCallback(WebView $webView, MutableState $emptyState) {
        this.webView = $webView;
        this.emptyState = $emptyState;
    }
}
