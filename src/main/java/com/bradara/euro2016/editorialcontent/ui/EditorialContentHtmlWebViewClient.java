package com.bradara.euro2016.editorialcontent.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link followed inside an EditorialContentHtmlView's page goes to the view's listener, which
 * opens it; without a listener the page follows it itself.
 */
class EditorialContentHtmlWebViewClient extends WebViewClient {

    private final EditorialContentHtmlView mView;

    EditorialContentHtmlWebViewClient(EditorialContentHtmlView view) {
        mView = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (mView.mListener == null) {
            return false;
        }
        mView.mListener.onHtmlViewClicked(mView.mEditorialContentHtml, url);
        return true;
    }
}
