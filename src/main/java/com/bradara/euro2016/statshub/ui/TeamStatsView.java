/*
 * Team statistics panel that, on each refresh, splits the current filter into ascending and
 * descending API keys and requests team stats for each non-empty group. When both groups exist,
 * the two responses are zipped into one result through TeamStatsZipFunction. Results reach a
 * TeamStatsSubscriber built around this view, and handleTeamStats drops entries whose key is not
 * in the filter before handing the rest to the StatsAdapter. Only one request subscription is
 * kept, and it is released on every refresh and on detach.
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
import com.bradara.euro2016.statshub.adapter.StatsAdapter;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.statshub.model.TeamStats;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.bd;

public class TeamStatsView extends StatsView {

    /**
     * Holds the request started by the latest refresh; it is overwritten each time and released
     * before a new request or on detach.
     */
    Subscription mSubscription;
    private StatsAdapter mAdapter;

    public TeamStatsView(Context context) {
        super(context);
        init(context, null);
    }

    public TeamStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TeamStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public TeamStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releasing the pending request before detaching keeps responses from being handled by a
        // view that has left the window.
        ObservableTransformers.unsubscribe(mSubscription);
        super.onDetachedFromWindow();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // super.init must run first because it inflates the layout and assigns mRecyclerView,
        // which is used on the next line.
        super.init(context, attrs);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter exists only after init, and every constructor calls init, so setListener can
        // rely on it.
        mAdapter = new StatsAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The previous request is released after the loader is shown, so a slower response for an
        // older filter cannot overwrite results for the new one.
        ObservableTransformers.unsubscribe(mSubscription);

        final InitConfig config = ConfigProvider.getConfig(getContext());
        final List<String> descTeamStats = getApiParamsKeys(false);
        final List<String> ascTeamStats = getApiParamsKeys(true);

        // Example: a filter holding goals (ascending) and fouls (descending) gives asc [goals] and
        // desc [fouls], takes this branch and sends two requests. A filter with only ascending
        // keys takes the next branch, and one with no keys at all reaches the placeholder.
        if (!ascTeamStats.isEmpty() && !descTeamStats.isEmpty()) {
            // zipWith emits only after both the ascending and descending responses have arrived,
            // and combines them into a single list.
            mSubscription = ApiProvider.getApi(getContext())
                    .getTeamStats(config.getCupId(), config.getCupSeasonId(), ascTeamStats, "asc")
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .compose(ObservableTransformers.ERROR_TRANSFORMER)
                    .map(ResponseMappers.TEAM_STATS_MAPPER)
                    .zipWith(buildDescTeamStats(descTeamStats), new TeamStatsZipFunction(this))
                    .subscribe(onTeamStatsRetrieved());
        } else if (!ascTeamStats.isEmpty()) {
            mSubscription = ApiProvider.getApi(getContext())
                    .getTeamStats(config.getCupId(), config.getCupSeasonId(), ascTeamStats, "asc")
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .compose(ObservableTransformers.ERROR_TRANSFORMER)
                    .map(ResponseMappers.TEAM_STATS_MAPPER)
                    .subscribe(onTeamStatsRetrieved());
        } else if (!descTeamStats.isEmpty()) {
            mSubscription = ApiProvider.getApi(getContext())
                    .getTeamStats(config.getCupId(), config.getCupSeasonId(), descTeamStats, "desc")
                    .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                    .compose(ObservableTransformers.ERROR_TRANSFORMER)
                    .map(ResponseMappers.TEAM_STATS_MAPPER)
                    .subscribe(onTeamStatsRetrieved());
        } else {
            // With no keys to request, no network call is made and the placeholder is shown
            // directly.
            setViewMode(PLACEHOLDER);
        }
    }

    @Override
    public void setListener(RankingViewListener listener) {
        mAdapter.setListener(listener);
    }

    /**
     * This runs the same pipeline as the ascending request, but with the descending keys and
     * "desc" order; it serves only as the second source for the zip.
     */
    private rx.Observable<List<Pair<String, List<TeamStats>>>> buildDescTeamStats(List<String> descTeamStats) {
        final InitConfig config = ConfigProvider.getConfig(getContext());

        return ApiProvider.getApi(getContext())
                .getTeamStats(config.getCupId(), config.getCupSeasonId(), descTeamStats, "desc")
                .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                .compose(ObservableTransformers.ERROR_TRANSFORMER)
                .map(ResponseMappers.TEAM_STATS_MAPPER);
    }

    private bd<? super List<Pair<String, List<TeamStats>>>> onTeamStatsRetrieved() {
        return new TeamStatsSubscriber(this);
    }

    /**
     * The passed list is modified in place. The method returns false, leaving the adapter
     * unchanged, when the list is null, empty or emptied by filtering. Example: entries for goals
     * and fouls with a filter holding only goals leaves [goals] for the adapter and returns true.
     */
    final boolean handleTeamStats(List<Pair<String, List<TeamStats>>> teamStats) {
        if ((teamStats != null) && (!teamStats.isEmpty())) {

            // Drop the entries whose stat key is not part of the current filter
            final List<Pair<String, List<TeamStats>>> invalidStats = new ArrayList<>();
            for (Pair<String, List<TeamStats>> entry : teamStats) {
                if (!checkIfStatExists(entry.first)) {
                    invalidStats.add(entry);
                }
            }
            // Removal happens after the loop because removing entries while iterating the list
            // with for-each would throw ConcurrentModificationException.
            teamStats.removeAll(invalidStats);

            if (!teamStats.isEmpty()) {
                mAdapter.updateStats(mStatsKeysFilter, teamStats);

                return true;
            }
        }

        return false;
    }

    /**
     * This is a linear scan over the filter comparing each API param with equals; a null stat
     * simply matches nothing.
     */
    private boolean checkIfStatExists(String stat) {
        boolean found = false;

        for (StatFilter filter : mStatsKeysFilter) {
            if (filter.getApiParam().equals(stat)) {
                found = true;
                break;
            }
        }

        return found;
    }
}
