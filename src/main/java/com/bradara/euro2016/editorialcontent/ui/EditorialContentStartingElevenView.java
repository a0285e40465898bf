/*
 * Hosts a web view for a starting-eleven content item, sized to a fixed width-to-height ratio plus
 * a bottom gap. setContent reloads only when the match id changes and clears isUrlFinishedToLoad
 * before each load. That flag, the listener and the current item are package-visible, so other
 * classes in this package, such as the web view client built here around this view, can reach
 * them.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentStartingEleven;

public class EditorialContentStartingElevenView extends FrameLayout {

    private static final float RATIO = 1.33F;

    EditorialContentStartingElevenListener mListener;

    EditorialContentStartingEleven mEditorialContentStartingEleven;
    private WebView mWebView;
    boolean isUrlFinishedToLoad = false;

    private int mBottomMargin;

    public EditorialContentStartingElevenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            init(context);
    }

    public EditorialContentStartingElevenView(Context context) {
        this(context, null);
    }

    public EditorialContentStartingElevenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setContent(EditorialContentStartingEleven editorialContentStartingEleven){
        if(mEditorialContentStartingEleven == null
                || mEditorialContentStartingEleven.getMatchId() != editorialContentStartingEleven.getMatchId()) {
            isUrlFinishedToLoad = false;
            mEditorialContentStartingEleven = editorialContentStartingEleven;
            // The value returned by getMatchName for this context is used as the address to load.
            mWebView.loadUrl(editorialContentStartingEleven.getMatchName(getContext()));
        }
    }

    public void setListener(EditorialContentStartingElevenListener listener){
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored: for a 1080 px width and a 24 px margin, 1080 / 1.33
        // ≈ 812.03, plus 24 gives 836 after truncation.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = width / RATIO + mBottomMargin;
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the same layout and web view id as the HTML content view.
        inflater.inflate(R.layout.editorial_content_html, this);
        mBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);
        mWebView = (WebView) findViewById(R.id.editorial_content_html_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new EditorialContentStartingElevenWebViewClient(this));
        // The foreground selector draws touch feedback over the web content.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
    }
}
