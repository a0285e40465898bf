/*
 * Shows a paged list of golden boot player stats that loads more on demand. Construction inflates
 * the layout, attaches a GoldenBootOverviewAdapter with this view as its load-more listener, and
 * requests page 0 at once. Each onLoadMoreRequested raises mPageCount and requests the next page.
 * Results are mapped with playerStatsMapper and delivered to a new PlayerStatsSubscriber bound to
 * this view. Detaching cancels a request still in flight and marks the view to repeat that same
 * page on reattach. setViewMode fades between the loader, the placeholder and the list.
 */
package com.bradara.euro2016.goldenboot.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.goldenboot.adapter.GoldenBootOverviewAdapter;
import com.bradara.euro2016.goldenboot.adapter.OverviewLoadMoreListener;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.statshub.model.PlayerStatValue;

import java.util.List;

import rx.Subscription;
import rx.bd;

public class OverviewPageView extends FrameLayout implements OverviewLoadMoreListener {
    /**
     * Page size; the request offset is mPageCount times this value, so page 2 starts at 40.
     */
    private static final int ITEM_PER_PAGE = 20;
    /**
     * LOADER, PLACEHOLDER and RECYCLERVIEW are the only values setViewMode accepts; any other
     * value throws.
     */
    protected static final int LOADER = 0;
    protected static final int PLACEHOLDER = 1;
    protected static final int RECYCLERVIEW = 2;

    private View mProgressIndicator;
    private TextView mPlaceholder;
    private RecyclerView mRecyclerView;
    GoldenBootOverviewAdapter mAdapter;
    /**
     * Zero-based index of the latest page requested.
     */
    private int mPageCount;

    /**
     * Handle of the latest request, replaced on every retrieve.
     */
    Subscription mSubscription;
    /**
     * Set only when detaching cancels an unfinished request.
     */
    private boolean mReloadOnAttach;

    public OverviewPageView(Context context) {
        super(context);
        init(context, null);
    }

    public OverviewPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverviewPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverviewPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.golden_boot_overview_page_view, this, true);
        mProgressIndicator = findViewById(R.id.golden_boot_overview_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.golden_boot_overview_view_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.golden_boot_overview_view_recycler);

        initializeRecyclerView();
        // The first request starts from the constructor, before the view is attached.
        retrieveGoldenBootOverviewData();
    }

    private void initializeRecyclerView() {
        mAdapter = new GoldenBootOverviewAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter);
        // Page 0 is the first requested, so the first offset is 0.
        mPageCount = 0;
    }

    protected void setViewMode(int viewMode) {
        switch (viewMode) {
            case LOADER:
                hideView(mRecyclerView);
                showView(mProgressIndicator);
                hideView(mPlaceholder);
                break;
            case PLACEHOLDER:
                hideView(mRecyclerView);
                hideView(mProgressIndicator);
                showView(mPlaceholder);
                break;
            case RECYCLERVIEW:
                showView(mRecyclerView);
                hideView(mProgressIndicator);
                hideView(mPlaceholder);
                break;
            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
        // The 300 ms delay lets the outgoing view fade first; clearing the listener drops any
        // listener left from an earlier animation on the same view.
        view.animate().alpha(1).setListener(null).setStartDelay(300);
    }

    private void hideView(View view) {
        // Fades at once, with no delay.
        view.animate().alpha(0).setListener(null).setStartDelay(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mReloadOnAttach) {
            mReloadOnAttach = false;
            // Repeats the current mPageCount rather than advancing, so the cancelled page is
            // fetched again.
            retrieveGoldenBootOverviewData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only an unfinished request is cancelled and flagged for reload; a completed one needs
        // nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mReloadOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the first load-more asks for offset 20.
        mPageCount++;
        retrieveGoldenBootOverviewData();
    }

    private void retrieveGoldenBootOverviewData() {
        final InitConfig config = ConfigProvider.getInitConfig(getContext());

        // Sends ITEM_PER_PAGE and mPageCount * ITEM_PER_PAGE; page 3 sends 20 and 60.
        mSubscription = ApiProvider
                .getApiService(getContext())
                .getGoldenBoot(config.getCupId(), config.getCupSeasonId(), ITEM_PER_PAGE, mPageCount * ITEM_PER_PAGE)

                        .compose(ObservableTransformers.schedulersTransformer)
                        .compose(ObservableTransformers.loadingTransformer)

                        .map(ResponseMappers.playerStatsMapper)

                        .subscribe(onPlayerStatsRetrieved());
    }

    private bd<List<PlayerStatValue>> onPlayerStatsRetrieved() {
        // A new subscriber is created for every request, each bound to this view.
        return new PlayerStatsSubscriber(this);
    }
}
