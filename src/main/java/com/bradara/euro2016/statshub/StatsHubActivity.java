/*
 * Entry screen of the stats hub. It loads a stats overview from the API for the configured cup and
 * season, lists it, and routes the adapter's requests to the team or player stat screens. onCreate
 * builds the views and then calls refresh, which switches to the loading state and subscribes. The
 * subscription is kept so onDestroy can release it. The observer from onOverviewStatsRetrieved
 * receives this activity, and handleOverviewStats passes a non-null overview to the adapter.
 */
package com.bradara.euro2016.statshub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.statshub.listener.StatsHubListener;
import com.bradara.euro2016.statshub.adapter.StatsOverviewAdapter;
import com.bradara.euro2016.statshub.model.StatsOverview;

import rx.Subscription;
import rx.bd;

public class StatsHubActivity extends BaseUpActivity implements StatsHubListener {

    /**
     * View mode codes for setViewMode. Each mode makes exactly one of the list, the progress bar
     * and the placeholder visible.
     */
    private static final int LOADER = 0;
    private static final int PLACEHOLDER = 1;
    private static final int RECYCLERVIEW = 2;

    private StatsOverviewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mProgressBar;
    private TextView mPlaceHolder;

    /**
     * Package-private. refresh sets it to the running request so that onDestroy can hand it back
     * for release.
     */
    Subscription mSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, StatsHubActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stats_hub);

        // Action Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_stats_hub_tool_bar);
        setSupportActionBar(toolbar);

        mRecyclerView = (RecyclerView) findViewById(R.id.activity_stats_hub_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new StatsOverviewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mProgressBar = findViewById(R.id.activity_stats_hub_progress_bar);
        mPlaceHolder = (TextView) findViewById(R.id.activity_stats_hub_placeholder);

        // Must run after all three views are found, because refresh calls setViewMode, which
        // touches every one of them.
        refresh();
    }

    private void refresh() {

        setViewMode(LOADER);

        InitConfig config = ConfigProvider.getInitConfig(this);
        // The chain requests the overview by cup and season ids, applies the shared scheduler and
        // error transformers, maps the response to a StatsOverview, and delivers it to the
        // observer.
        mSubscription = ApiProvider
                .getApi(this)
                .getStatsOverview(config.getCupId(), config.getCupSeasonId())
                .compose(ObservableTransformers.applySchedulers)
                .compose(ObservableTransformers.handleErrors)
                .map(ResponseMappers.toStatsOverview)
                .subscribe(onOverviewStatsRetrieved());
    }

    @Override
    protected void onDestroy() {
        // Hands the held subscription to the shared helper before the activity itself is torn
        // down.
        ObservableTransformers.unsubscribe(mSubscription);
        super.onDestroy();
    }

    private bd<? super StatsOverview> onOverviewStatsRetrieved() {
        return new OverviewStatsObserver(this);
    }

    /**
     * Returns false for a null overview and leaves the adapter untouched. Otherwise it passes the
     * overview to the adapter and returns true. It does not change the view mode.
     */
    final boolean handleOverviewStats(StatsOverview overview) {
        boolean success = true;

        if (overview != null) {
            mAdapter.setOverview(overview);
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Unknown codes throw IllegalArgumentException. For example, LOADER (0) hides the list and the
     * placeholder and shows only the progress bar.
     */
    protected void setViewMode(int viewMode) {
        switch (viewMode) {
            case LOADER:
                mRecyclerView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mPlaceHolder.setVisibility(View.GONE);
                break;

            case PLACEHOLDER:
                mRecyclerView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mPlaceHolder.setVisibility(View.VISIBLE);
                break;

            case RECYCLERVIEW:
                mRecyclerView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mPlaceHolder.setVisibility(View.GONE);
                break;

            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    @Override
    public void onTeamStatsRequested() {
        TeamStatsActivity.start(this);
        // Called right after startActivity so that the fade animations apply to this transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onPlayerStatsRequested() {
        PlayerStatsActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Only enables the up arrow. Unlike StatsActivity, it leaves the title display flag as the
     * theme sets it.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
