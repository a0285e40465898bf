/*
 * Shows one editorial news item passed in the start intent. onCreate checks for the item, binds
 * views and prepares the FAB, toolbar, WebView, header and scroll view, then shows the item's
 * summary fields at once. It then requests the full article by id through an Rx chain ending in
 * BodySubscriber, and cancels that subscription in onDestroy. Listener and subscriber objects
 * built with this activity use the package-visible methods at the end. The activity also supplies
 * the title, text and thumbnail for ShareHelper.
 */
package com.bradara.euro2016.editorialcontent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.analytics.AnalyticsTracker;
import com.bradara.euro2016.utils.ShareContent;
import com.bradara.euro2016.utils.ShareHelper;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentDetailHeaderView;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.mediaplayer.EuroVideoPlayer;

import rx.Subscription;
import rx.bn;
import rx.functions.Func1;

/**
 * {@link EditorialContentNews} detail page.
 */
public class EditorialDetailActivity extends CustomFontActivity implements View.OnClickListener, ShareContent {

    /**
     * Key of the Parcelable item in the start intent; onCreate throws if it is missing.
     */
    private static final String EXTRA_KEY_CONTENT = "editorial_content";
    /**
     * Ad script for the page head; setUpWebView fills the %1$s slot with the R.string.dfp_article
     * value to build mDfpHeader.
     */
    private static final String DFP_HEADER = "<script type='text/javascript'>var googletag = googletag || {};googletag.cmd = googletag.cmd || [];(function() {    var gads = document.createElement('script');    gads.async = true;    gads.type = 'text/javascript';    var useSSL = 'https:' == document.location.protocol;    gads.src = (useSSL ? 'https:' : 'http:') +            '//www.googletagservices.com/tag/js/gpt.js';    var node = document.getElementsByTagName('script')[0];    node.parentNode.insertBefore(gads, node);})();</script><script type='text/javascript'>        googletag.cmd.push(function() {    googletag.defineSlot('%1$s', [300, 250], 'div-gpt-ad-1410518459199-0').addService(googletag.pubads()).setTargeting(\"pos\", \"mpu_top\");    googletag.pubads().enableSingleRequest();    googletag.enableServices();});</script>";
    /**
     * The div id matches the slot id defined in DFP_HEADER, so the display call targets that slot.
     */
    private static final String DFP_DIV = "<!-- pos=mpu_top --><div id=\"wrapper\" style=\"text-align: center\"><div id='div-gpt-ad-1410518459199-0' style='display: inline-block;'><script type='text/javascript'>googletag.cmd.push(function() { googletag.display('div-gpt-ad-1410518459199-0'); });</script></div></div>";
    /**
     * %1$s takes the head content (mDfpHeader) and %2$s the article body. The relative font URL
     * resolves against the asset base URL passed in loadWebViewData.
     */
    private static final String BODY_FORMAT = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url('fonts/PFBeauSansPro-Light.otf');}body {font-family: MyFont;padding-left: 8px;padding-right: 8px;}</style>%1$s</head><body><div style='text-align: justify;' >%2$s</div></body></html>";

    public static void start(Context pFromContext, EditorialContentNews pContent) {
        pFromContext.startActivity(getStartIntent(pFromContext, pContent));
    }

    /**
     * The item is stored as a Parcelable extra, which onCreate reads back with getParcelable.
     */
    public static Intent getStartIntent(Context pFromContext, EditorialContentNews pContent) {
        Intent intent = new Intent(pFromContext, EditorialDetailActivity.class);
        intent.putExtra(EXTRA_KEY_CONTENT, pContent);
        return intent;
    }

    Toolbar mToolbar;
    private TextView mToolbarTitle;
    private TextView mDateTextView;
    private TextView mTitleTextView;
    private TextView mSourceTextView;
    EditorialContentDetailHeaderView mHeaderView;
    NestedScrollView mNestedScrollView;
    WebView mWebView;

    private View mToolBarShadow;
    /**
     * Mirrors the last value given to setToolbarTranslucent.
     */
    boolean mToolbarTranslucent;
    /**
     * Shadow size in pixels, read from a dimension resource.
     */
    int mShadowSize;
    int mHeaderViewHeight;

    FloatingActionButton mFab;
    EuroVideoPlayer mEuroVideoPlayer;

    /**
     * Kept as a field so setToolbarTranslucent can switch its drawable state.
     */
    private Drawable mBackDrawable;

    View mLoadingIndicator;
    View mErrorVisualCallback;
    String mCurrentBodyContent;

    EditorialContentNews mCurrentEditorialContent;
    /**
     * Held so onDestroy can release the article request.
     */
    Subscription mContentSubscription;

    /**
     * Lets setImmersiveMode animate only when the mode actually changes.
     */
    boolean mIsImmersive;
    /**
     * Built once in setUpWebView and placed in the head of every page loadWebViewData builds.
     */
    private String mDfpHeader;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Instanciate view
        setContentView(R.layout.activity_editorial_detail);
        // Check incoming content
        Bundle extras = getIntent().getExtras();
        // An intent without the extra is rejected, so callers must use start or getStartIntent.
        if (extras == null || !extras.containsKey(EXTRA_KEY_CONTENT)) {
            throw new IllegalArgumentException("Missing content, use start pattern");
        }
        mCurrentEditorialContent = extras.getParcelable(EXTRA_KEY_CONTENT);
        AnalyticsTracker.trackEditorialContent(this, mCurrentEditorialContent);
        // Find views
        mToolbar = (Toolbar) findViewById(R.id.activity_editorial_detail_action_bar);
        mHeaderView = (EditorialContentDetailHeaderView) findViewById(R.id.activity_editorial_detail_header);
        mWebView = (WebView) findViewById(R.id.activity_editorial_detail_web_view);
        mDateTextView = (TextView) findViewById(R.id.activity_editorial_detail_date);
        mTitleTextView = (TextView) findViewById(R.id.activity_editorial_detail_title);
        mSourceTextView = (TextView) findViewById(R.id.activity_editorial_detail_source);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.activity_editorial_detail_scroll_view);
        mShadowSize = getResources().getDimensionPixelSize(R.dimen.shadow_size);
        mLoadingIndicator = findViewById(R.id.activity_editorial_detail_loader_indicator);
        mFab = (FloatingActionButton) findViewById(R.id.activity_editorial_detail_fab);
        mErrorVisualCallback = findViewById(R.id.activity_editorial_detail_error_visual_callback);
        mIsImmersive = false;
        // Prepare views
        setUpFab();
        // setUpToolBar must run before displayEditorialContent, which writes to mToolbarTitle
        // found there. setUpWebView must run before any body load because it sets mDfpHeader.
        setUpToolBar();
        setUpWebView();
        setUpHeaderView();
        setUpNestedScrollView();
        // Display
        displayEditorialContent();
        // The summary fields already show from the intent data, and the full body is requested
        // afterwards.
        retrieveEditorialContentDetail();
        // Create a video player
        mEuroVideoPlayer = new EuroVideoPlayer(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the article request before the activity is torn down.
        ObservableTransformers.unsubscribe(mContentSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        switch (pItem.getItemId()) {
            // The up arrow finishes with the same fade transition as the back key.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(pItem);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first; the activity finishes only when the player returns
        // false.
        if (!mEuroVideoPlayer.onBackPressed()) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onClick(View pView) {
        // Only the FAB is expected to use this listener; any other view id throws.
        switch (pView.getId()) {
            case R.id.activity_editorial_detail_fab:
                ShareHelper.share(this, this);
                break;
            default:
                throw new IllegalStateException("Click not handled : " + pView);
        }
    }

    private void setUpFab() {
        mFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.activity_editorial_detail_fab_icon));
        mFab.setOnClickListener(this);
        // The pre-draw listener gets this activity as its only argument.
        mFab.getViewTreeObserver().addOnPreDrawListener(new FabPreDrawListener(this));
    }

    /**
     * The item's id is fetched, passed through two shared transformers, mapped into an
     * EditorialContentNews, run through AdInsertFunction and delivered to BodySubscriber. The
     * Subscription is kept for onDestroy.
     */
    private void retrieveEditorialContentDetail() {
        // Retrieve content needed
        mContentSubscription = ApiProvider.getInstance(this).getArticleDetail(mCurrentEditorialContent.getId())
                .compose(ObservableTransformers.emptyResultToNull)
                .compose(ObservableTransformers.nonBlockingSubscribeOn)
                .map(ArticleMappers.toEditorialContentNews)
                .map(insertAd())
                .subscribe(onEditorialContentBodyRetrieved());
    }

    @NonNull
    private Func1<EditorialContentNews, EditorialContentNews> insertAd() {
        return new AdInsertFunction(this);
    }

    @NonNull
    private bn<EditorialContentNews> onEditorialContentBodyRetrieved() {
        return new BodySubscriber(this);
    }

    /**
     * Above KitKat the MIME type carries an explicit UTF-8 charset; at KitKat and below it is
     * plain text/html. In both cases UTF-8 is passed as the encoding argument.
     */
    final void loadWebViewData(String pBody) {
        String mimeType = (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ?
                "text/html" + "; charset=utf-8" : "text/html";
        // The body is wrapped in BODY_FORMAT with mDfpHeader in the head, so the ad script loads
        // with every page.
        mWebView.loadDataWithBaseURL(
                "file:///android_asset/", // Needed to access internal assets
                String.format(BODY_FORMAT, mDfpHeader, pBody), // Add style to add own font & margins
                mimeType, "UTF-8", null);
    }

    /**
     * Uses only the item from the intent, so it can run before the article body arrives.
     */
    final void displayEditorialContent() {
        mTitleTextView.setText(mCurrentEditorialContent.getTitle());
        mDateTextView.setText(mCurrentEditorialContent.getFormattedDate(this));
        mSourceTextView.setText(mCurrentEditorialContent.getSource());
        mHeaderView.setModel(mCurrentEditorialContent);
        mToolbarTitle.setText(mCurrentEditorialContent.getTitle());
    }

    private void setUpHeaderView() {
        mHeaderView.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));
        mHeaderView.setOnClickListener(new HeaderClickListener(this));
    }

    private void setUpWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new DetailWebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient());
        // Ad header formatted once here rather than on every body load.
        mDfpHeader = String.format(DFP_HEADER, getString(R.string.dfp_article));
    }

    private void setUpToolBar() {
        setSupportActionBar(mToolbar);
        // The default title is cleared because the title TextView inside the toolbar shows it.
        getSupportActionBar().setTitle("");
        // Show home arrow up, get drawable here for future color changes
        mBackDrawable = ContextCompat.getDrawable(this, R.drawable.activity_editorial_detail_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(mBackDrawable);
        // Title toolbar
        mToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_activity_editorial_detail_title);
        // Shadow visibility
        mToolBarShadow = findViewById(R.id.activity_editorial_detail_action_bar_shadow);
        // Transparent toolbar
        setToolbarTranslucent(true);
        mToolbar.getViewTreeObserver().addOnPreDrawListener(new ToolbarPreDrawListener(this));
    }

    private void setUpNestedScrollView() {
        mNestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
    }

    //
    // Methods used by other classes of the same package
    //

    final boolean shareEnabled() {
        // Sharing needs a loaded item with a non-empty share URL. setImmersiveMode uses this to
        // decide whether to bring the FAB back.
        return mCurrentEditorialContent != null
                && !StringUtils.isEmpty(mCurrentEditorialContent.getShareUrl(this));
    }

    /**
     * Translucent disables the toolbar and title, clears the back icon's state and hides the
     * shadow. INVISIBLE keeps the shadow's layout space. Opaque enables them, sets state_enabled
     * on the icon and shows the shadow.
     */
    final void setToolbarTranslucent(boolean pTranslucent) {
        mToolbarTranslucent = pTranslucent;
        mToolbar.setEnabled(!mToolbarTranslucent);
        mToolbarTitle.setEnabled(!mToolbarTranslucent);
        if (!mToolbarTranslucent) {
            mBackDrawable.setState(new int[]{android.R.attr.state_enabled});
            mToolBarShadow.setVisibility(View.VISIBLE);
        } else {
            mBackDrawable.setState(new int[]{});
            mToolBarShadow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only on a change of mode, so repeated calls with the same value do nothing. Entering
     * moves the FAB down by twice its height (a 56 px FAB moves 112 px). The toolbar and shadow
     * move up by twice the toolbar height.
     */
    final void setImmersiveMode(boolean pImmersive) {
        if (pImmersive && !mIsImmersive) {
            mIsImmersive = true;
            // Scroll the view that the FAB hide properly
            mFab.animate().translationY(2 * mFab.getHeight());
            mToolbar.animate().setStartDelay(0).translationY(-2 * mToolbar.getHeight());
            mToolBarShadow.animate().translationY(-2 * mToolbar.getHeight());
        } else if (!pImmersive && mIsImmersive) {
            // Leaving immersive mode brings the FAB back only when sharing is enabled. Toolbar
            // alpha is reset to 1 before it slides back.
            mIsImmersive = false;
            // Move up elements
            if (shareEnabled()) {
                mFab.animate().translationY(0);
            }
            mToolbar.setAlpha(1);
            mToolbar.animate().setStartDelay(0).translationY(0);
            mToolBarShadow.animate().translationY(0);
        }
    }

    //
    // ShareContent implementation
    //

    @Override
    public int getShareMimeType() {
        // Fixed type code handed to ShareHelper.
        return 5;
    }

    @Override
    public String getShareExtraSubject() {
        // Uses the item title as the share subject.
        return mCurrentEditorialContent.getTitle();
    }

    @Override
    public Bitmap buildThumbnail() {
        // The header view builds the base image; ShareHelper decorates it before it is shared.
        return ShareHelper.decorateThumbnail(this, mHeaderView.buildThumbnail());
    }

    @Override
    public void destroyThumbnail() {
        // Releases the thumbnail held by the header view, the counterpart of buildThumbnail.
        mHeaderView.destroyThumbnail();
    }

    @Override
    public String getShareExtraText() {
        // Builds the share URL, a newline, the share_from string, a space, then the share
        // signature.
        return mCurrentEditorialContent.getShareUrl(this) + "\n" + getString(R.string.share_from) + " " + ShareHelper.getShareSignature(this);
    }

}
