/*
 * Shows a paged, pull-to-refresh list of editorial articles or videos fetched through ApiProvider
 * with Rx. The constructor inflates the layout, wires the recycler, swipe refresh and helper
 * listeners, and reads cup, season and round ids from the init config. Attaching to a window
 * requests a page and detaching cancels it. onContentRetrieve merges a delivered page into the
 * adapter. mPageCount, mIsRefreshing, mIsLoadingMore and mCanLoadMore hold paging state, and the
 * listeners are built with this view.
 */
package com.bradara.euro2016.editorialcontent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.adapter.ContentAdapter;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.ui.recycler.ScrollEnabler;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class EditorialContentsView extends FrameLayout {

    /**
     * Page size: it sets the request limit and is also the end-of-data test in onContentRetrieve.
     */
    private static final int ITEM_PER_PAGE = 20;

    RecyclerView mRecyclerView;
    private View mLoadingIndicator;
    TextView mErrorVisualCallback;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    ScrollEnabler mScrollEnabler;
    LinearLayoutManager mLayoutManager;
    ContentAdapter mEditorialContentAdapter;
    private ShareListener mShareListener;
    boolean mIsLoadingMore;
    boolean mCanLoadMore;
    boolean mIsRefreshing;

    private int mCurrentMediaType;
    PlayerEventListener mListener;

    private ContentItemListener mInternalListener;

    Subscription mEditorialContentSubscription;
    private int mCupId;
    private int mCupSeasonId;
    private int mRoundId;
    int mPageCount;

    public EditorialContentsView(Context context) {
        this(context, null);
    }

    public EditorialContentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorialContentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In layout previews nothing is inflated or wired, so every view field stays null.
        if (!isInEditMode()) {
            init(context);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The request uses the current mPageCount, so re-attaching after pages have loaded asks
        // for the next page rather than starting over.
        retrieveEditorialContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels an in-flight request so its result is not delivered to a detached view.
        ObservableTransformers.unsubscribe(mEditorialContentSubscription);
    }

    /**
     * Read each time a request is built, so set it before attaching. The default 0 selects
     * articles.
     */
    public void setMediaType(int mediaType) {
        mCurrentMediaType = mediaType;
    }

    public void setListener(PlayerEventListener listener) {
        mListener = listener;
    }

    @NonNull
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(final int cupId,
                                                                                         final int cupSeasonId,
                                                                                         final int roundId,
                                                                                         final int limit,
                                                                                         final int offset) {
        Observable<ArrayList<BaseEditorialContent>> result = null;

        // Only 0, for articles, and 2, for videos, are handled; any other value throws when a
        // request is built. Each chain subscribes on IO and observes on main, so the mapping to
        // content items runs on the main thread.
        switch (mCurrentMediaType) {
            case 0:
                result = ApiProvider.getInstance(getContext())
                        .getArticlesEditorialContent(cupId, limit, offset)
                        .compose(ObservableTransformers.subscribeOnIo)
                        .compose(ObservableTransformers.observeOnMain)
                        .map(EditorialContentMapper.toContentItems);
                break;
            case 2:
                result = ApiProvider.getInstance(getContext())
                        .getVideosEditorialContent(cupId, limit, offset)
                        .compose(ObservableTransformers.subscribeOnIo)
                        .compose(ObservableTransformers.observeOnMain)
                        .map(EditorialContentMapper.toContentItems);
                break;
            default:
                throw new IllegalArgumentException("invalid media type");
        }

        return result;
    }

    protected void onContentRetrieve(ArrayList<BaseEditorialContent> items) {
        // Counting each page received moves the offset of the next request.
        mPageCount++;

        // A pending pull-to-refresh clears the old items before the new page is added. It also
        // re-enables scrolling, stops the spinner, hides the list and allows paging again.
        if (mIsRefreshing) {
            mIsRefreshing = false;
            mScrollEnabler.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mRecyclerView.setAlpha(0);
            mEditorialContentAdapter.clear();
            if (!mCanLoadMore) {
                mCanLoadMore = true;
            }
        }

        // Ends the adapter's load-more state once the page arrives.
        if (mIsLoadingMore) {
            mEditorialContentAdapter.setLoadingMore(false);
            mIsLoadingMore = false;
        }

        mEditorialContentAdapter.notifyDataSetChanged();
        mEditorialContentAdapter.addItems(items);

        // Fades the loading indicator out; LoaderHideListener is built with this view and attached
        // to the fade.
        mLoadingIndicator.animate().alpha(0f).setListener(new LoaderHideListener(this));

        // A short page ends paging until the next refresh, e.g. 12 items set mCanLoadMore to
        // false.
        if (items.size() < ITEM_PER_PAGE) {
            mCanLoadMore = false;
        }
    }

    /**
     * Overridable factory, called from setUpRecyclerView and again from setShareListener.
     */
    protected ContentAdapter createAdapter(ContentItemListener listener, ShareListener shareListener) {
        return new ContentAdapter(getContext(), listener, shareListener, null);
    }

    final void retrieveEditorialContent() {
        // The offset is mPageCount * 20 + 1, so page 0 requests offset 1 and page 1 requests
        // offset 21.
        mEditorialContentSubscription = getEditorialContentsObservable(mCupId, mCupSeasonId, mRoundId, ITEM_PER_PAGE, mPageCount * ITEM_PER_PAGE + 1)
                .subscribe(onEditorialContentRetrieved());
    }

    @NonNull
    private Observer<ArrayList<BaseEditorialContent>> onEditorialContentRetrieved() {
        return new EditorialContentSubscriber(this);
    }

    protected void displayPlaceHolder(@StringRes int messageString) {
        // Clearing the animator's listener first keeps a listener set by an earlier animation on
        // the list from running for this fade.
        mRecyclerView.animate().setListener(null).alpha(0);
        mErrorVisualCallback.setVisibility(VISIBLE);
        mErrorVisualCallback.setText(messageString);
        mSwipeRefreshLayout.setRefreshing(false);
        mLoadingIndicator.setVisibility(INVISIBLE);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.editorial_contents_view, this);

        mRecyclerView = (RecyclerView) findViewById(R.id.editorial_contents_view_recycler);
        mLoadingIndicator = findViewById(R.id.editorial_contents_view_loader_indicator);
        mErrorVisualCallback = (TextView) findViewById(R.id.editorial_contents_view_error_visual_callback);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.editorial_contents_view_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_euro);

        // The internal listener must exist before setUpRecyclerView, because the adapter built
        // there receives it.
        setUpInternalListener();
        setUpRecyclerView();
        setUpSwipeRefreshLayout();

        InitConfig config = ConfigProvider.getConfig(context);
        mCupId = config.getCupId();
        mCupSeasonId = config.getCupSeasonId();
        mRoundId = config.getRoundId();
    }

    private void setUpSwipeRefreshLayout() {
        mIsRefreshing = false;

        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    private void setUpInternalListener() {
        mInternalListener = new InternalContentListener(this);
    }

    /**
     * Replaces the adapter, because the one built during init got mShareListener while it was
     * still unset. The edit-mode check matters because no recycler exists in previews.
     */
    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
        if (!isInEditMode()) {
            mEditorialContentAdapter = createAdapter(mInternalListener, mShareListener);
            mRecyclerView.setAdapter(mEditorialContentAdapter);
        }
    }

    private void setUpRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mEditorialContentAdapter = createAdapter(mInternalListener, mShareListener);
        mRecyclerView.setAdapter(mEditorialContentAdapter);

        // The list starts invisible while the first page loads.
        mRecyclerView.setAlpha(0);

        // Paging starts at page 0 with loading allowed.
        mPageCount = 0;
        mIsLoadingMore = false;
        mCanLoadMore = true;

        mRecyclerView.addOnScrollListener(new ScrollPagingListener(this));

        // ScrollEnabler starts enabled; onContentRetrieve re-enables it after a refresh.
        mScrollEnabler = new ScrollEnabler(true);
        mRecyclerView.addOnItemTouchListener(mScrollEnabler);
    }

}
