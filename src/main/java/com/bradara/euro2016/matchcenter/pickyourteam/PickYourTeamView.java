/*
 * Hosts a WebView inside a pull-to-refresh layout and loads a match page into it. Every
 * constructor runs init, which inflates the layout, sets up the WebView's clients and JavaScript,
 * and hands this view to PickYourTeamWebViewClient and PickYourTeamRefreshListener. Callers then
 * pass either a match id, which is turned into an address, or a ready URL, and the WebView loads
 * it. Whether the view is attached to a window is kept in a private flag that answers the
 * overridden isAttachedToWindow.
 */
package com.bradara.euro2016.matchcenter.pickyourteam;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.content.ContentHelper;

public class PickYourTeamView extends FrameLayout {
    /**
     * Package-private, so the client and listener classes of this package, which receive this view
     * in init, can reach these child views.
     */
    View mProgressBar;
    WebView mWebView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set only after super.onAttachedToWindow and cleared before super.onDetachedFromWindow, so
     * during either super call isAttachedToWindow reports false.
     */
    private boolean isAttachedToWindow = false;

    public PickYourTeamView(Context context) {
        super(context);
        init(context);
    }

    public PickYourTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickYourTeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PickYourTeamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        isAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttachedToWindow = false;

        super.onDetachedFromWindow();
    }

    @Override
    public boolean isAttachedToWindow() {
        return isAttachedToWindow;
    }

    /**
     * Asks ContentHelper for the page address of this match and loads it. mWebView is already set
     * because every constructor runs init first.
     */
    public void setMatchId(int matchId) {
        String url = ContentHelper.getMatchUrl(getContext(), matchId);
        mWebView.loadUrl(url);
    }

    public void setUrl(String url) {
        mWebView.loadUrl(url);
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.matchcenter_pick_your_team, this);

        // The layout must be inflated into this view before the lookups, since findViewById
        // searches only this view's children.
        mSwipeRefreshLayout = (SwipeRefreshLayout) PickYourTeamView.this.findViewById(R.id.matchcenter_pick_your_team_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_euro);

        mProgressBar = findViewById(R.id.matchcenter_pick_your_team_progress);

        mWebView = (WebView) findViewById(R.id.matchcenter_pick_your_team_webview);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The client receives this view, so page events can act on the progress and refresh views
        // held here.
        mWebView.setWebViewClient(new PickYourTeamWebViewClient(this));
        mWebView.getSettings().setJavaScriptEnabled(true);

        mSwipeRefreshLayout.setOnRefreshListener(new PickYourTeamRefreshListener(PickYourTeamView.this));

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
