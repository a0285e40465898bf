/*
 * Loads player statistics for the current cup and season and shows them in a vertical RecyclerView
 * through a PlayerStatsAdapter. refresh splits the active stat keys into ascending and descending
 * sets and starts one request for each non-empty set, zipping the two when both exist. It hands
 * the mapped result to a PlayerStatsSubscriber built around this view. handlePlayerStats drops
 * pairs whose key matches no entry of mStatsKeysFilter before passing the rest to the adapter. The
 * live request is kept in mSubscription, which refresh and onDetachedFromWindow release.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.Pair;

import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.statshub.adapter.PlayerStatsAdapter;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.StatFilter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.bd;

/**
 * Custom implementation of a {@link StatsView} which displays players' stats requested through
 * the supplied {@link StatFilter}s.
 */
public class PlayersStatsView extends StatsView {
    private PlayerStatsAdapter mAdapter;

    /**
     * Holds the latest request started by refresh; it is released before being replaced and when
     * the view is detached.
     */
    Subscription mSubscription;
    
    public PlayersStatsView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayersStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayersStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public PlayersStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released before calling super, so a request started by refresh does not stay subscribed
        // once the view leaves the window.
        ObservableTransformers.unsubscribe(mSubscription);

        super.onDetachedFromWindow();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // super.init runs first, before the inherited mRecyclerView is given its layout manager
        // and adapter.
        super.init(context, attrs);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlayerStatsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The earlier request is released before mSubscription is overwritten, so a repeated
        // refresh does not leave the previous request subscribed alongside the new one.
        ObservableTransformers.unsubscribe(mSubscription);

        InitConfig config = ConfigProvider.getConfig(getContext());

        List<String> descStats = getApiParamsKeys(false);
        List<String> ascStats = getApiParamsKeys(true);

        // With both sets present, the ascending and descending requests are combined by zipWith
        // and PlayerStatsCombiner, so the subscriber receives one result only after both responses
        // have arrived.
        if(!ascStats.isEmpty() && !descStats.isEmpty()) {
            mSubscription = ApiProvider.getApi(getContext())
                    .getPlayerStats(config.getCupId(), config.getCupSeasonId(), ascStats, "asc")
                    .compose(ObservableTransformers.RESPONSE_TRANSFORMER)
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .map(ResponseMappers.PLAYER_STATS_MAPPER)
                    .zipWith(buildDescPlayerStats(descStats), new PlayerStatsCombiner(this))
                    .subscribe(onPlayerStatsRetrieved());
        } else if(!ascStats.isEmpty()) {
            // request the stats sorted in ascending order
            mSubscription = ApiProvider.getApi(getContext())
                    .getPlayerStats(config.getCupId(), config.getCupSeasonId(), ascStats,
                            "asc")
                    .compose(ObservableTransformers.RESPONSE_TRANSFORMER)
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .map(ResponseMappers.PLAYER_STATS_MAPPER)
                    .subscribe(onPlayerStatsRetrieved());
        } else if(!descStats.isEmpty()) {
            // request the stats sorted in descending order
            mSubscription = ApiProvider.getApi(getContext())
                    .getPlayerStats(config.getCupId(), config.getCupSeasonId(), descStats,
                            "desc")
                    .compose(ObservableTransformers.RESPONSE_TRANSFORMER)
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .map(ResponseMappers.PLAYER_STATS_MAPPER)
                    .subscribe(onPlayerStatsRetrieved());
        } else {
            // When neither set has keys, no request is made and the view mode is set to 1 instead.
            setViewMode(1);
        }
    }

    @Override
    public void setListener(RankingViewListener listener) {
        // The listener is passed straight to the adapter, which exists from init onward, so
        // nothing is stored on this view.
        mAdapter.setListener(listener);
    }

    /**
     * Builds the descending request with the same transformers and mapper as the ascending one, so
     * both sides of the zip in refresh carry the same list-of-pairs type.
     */
    private rx.c_2<List<Pair<String, List<PlayerStatValue>>>> buildDescPlayerStats(List<String> params) {
        InitConfig config = ConfigProvider.getConfig(getContext());

        return ApiProvider.getApi(getContext())
                .getPlayerStats(config.getCupId(), config.getCupSeasonId(), params,
                        "desc")
                .compose(ObservableTransformers.RESPONSE_TRANSFORMER)
                .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                .map(ResponseMappers.PLAYER_STATS_MAPPER);
    }

    private bd<? super List<Pair<String, List<PlayerStatValue>>>> onPlayerStatsRetrieved() {
        return new PlayerStatsSubscriber(this);
    }

    /**
     * Mutates the given list in place and returns true only when a non-null, non-empty list
     * remains after filtering and has been sent to the adapter; null, empty or fully filtered
     * input returns false. For example, with filters for keys A and B, pairs keyed A and C leave
     * only A, which reaches the adapter, and the method returns true.
     */
    final boolean handlePlayerStats(List<Pair<String, List<PlayerStatValue>>> stats) {
        // Removes all pairs whose stat is not among the current filters.
        if(stats != null && !stats.isEmpty()) {
            // Matches are collected first and removed afterwards, because removing from stats
            // inside the for-each loop would make its iterator fail.
            List<Pair<String, List<PlayerStatValue>>> invalids = new ArrayList<>();
            for(Pair<String, List<PlayerStatValue>> pair : stats) {
                if(!checkIfStatExists(pair.first)) {
                    invalids.add(pair);
                }
            }
            stats.removeAll(invalids);
        }

        if(stats != null && !stats.isEmpty()) {
            mAdapter.setStats(mStatsKeysFilter, stats);
            return true;
        }

        return false;
    }

    private boolean checkIfStatExists(String param) {
        boolean exists = false;
        for (StatFilter statFilter : mStatsKeysFilter) {
            // Exact, case-sensitive comparison with each filter's API parameter; the first match
            // ends the search.
            if (statFilter.getApiParam().equals(param)) {
                exists = true;
                break;
            }
        }
        
        return exists;
    }
}
