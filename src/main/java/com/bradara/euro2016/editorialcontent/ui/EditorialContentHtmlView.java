/*
 * Hosts a web view that loads the URL of an HTML content item and sizes itself to a fixed
 * width-to-height ratio plus a bottom gap. Setup is skipped in the layout editor, so mWebView
 * stays null there. setContent reloads only when the URL differs from the one already held, so
 * binding the same item again does not reload the page.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentHtml;

public class EditorialContentHtmlView extends FrameLayout {

    private static final float RATIO = 1.778F;

    EditorialContentHtmlListener mListener;

    protected EditorialContentHtml mEditorialContentHtml;
    protected WebView mWebView;

    private int mBottomMargin;

    public EditorialContentHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            init(context);
    }

    public EditorialContentHtmlView(Context context) {
        this(context, null);
    }

    public EditorialContentHtmlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setContent(EditorialContentHtml editorialContentHtml){
        // The new item's URL is the receiver of equals, so it must be non-null once an item is
        // held.
        if(mEditorialContentHtml == null
                || !editorialContentHtml.getContentUrl().equals(mEditorialContentHtml.getContentUrl())) {
            mEditorialContentHtml = editorialContentHtml;
            mWebView.loadUrl(editorialContentHtml.getContentUrl());
        }
    }

    public void setListener(EditorialContentHtmlListener listener){
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored: for a 1080 px width and a 24 px margin the height
        // is 1080 / 1.778 + 24 ≈ 631.4, truncated to 631, and both sizes are passed as EXACTLY.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = width / RATIO + mBottomMargin;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editorial_content_html, this);
        mBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);
        mWebView = (WebView) findViewById(R.id.editorial_content_html_webview);
        // JavaScript is enabled so pages that build their content with scripts can render.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new EditorialContentHtmlWebViewClient(this));

    }

}
