/*
 * Loads a team's statistics and lists them vertically, with a loading indicator and a placeholder
 * text as the other two view states. setTeam starts a team-stats request and a
 * player-stats-by-team request, passes each through the IO_TO_MAIN_SCHEDULERS and ERROR_HANDLING
 * transformers, maps each response, and joins the pair through TeamStatsZipper for
 * TeamStatsSubscriber. handleStats hands the bundle to the adapter when it holds any data, and
 * setViewMode fades in one of the three child views. Only one request chain is kept: a new setTeam
 * or detaching the view unsubscribes the previous one.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.init.AppConfig;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.io.PlayerStatsMappers;
import com.bradara.euro2016.io.ResponseMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.team.ui.TeamStatsAdapter;
import com.bradara.euro2016.team.TeamStatsCallback;
import com.bradara.euro2016.team.model.TeamStatsBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.bd;

public class TeamStatsView extends FrameLayout {
    /**
     * View mode ids accepted by setViewMode; any other value makes it throw
     * IllegalArgumentException.
     */
    protected static final int LOADER = 0;
    protected static final int PLACEHOLDER = 1;
    protected static final int RECYCLERVIEW = 2;

    /**
     * Default filter set installed by init; getApiParamsKeys takes from it only the entries whose
     * isPlayerStat() matches the request.
     */
    static final StatFilter[] STAT_KEY_FILTER = {
        new StatFilter("goalsScored", R.string.goals_scored),
    };

    protected View mLoader;
    protected TextView mPlaceHolder;
    protected RecyclerView mRecyclerView;

    protected StatFilter[] mStatsKeysFilter;
    TeamStatsListener mListener;
    private TeamStatsAdapter mAdapter;
    private Team mTeam;
    /**
     * Handle of the current request chain, replaced on each setTeam and released on detach.
     */
    Subscription mTeamStatsSubscription;

    /**
     * Field initializers run before the constructor body calls init, so the adapter created there
     * receives a non-null callback.
     */
    private TeamStatsCallback mInternalListener = new TeamStatsInternalListener(this);

    public TeamStatsView(final Context context) {
        super(context);
        init(context, null);
    }

    public TeamStatsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TeamStatsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TeamStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.players_and_teams_stats_view, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.players_and_teams_stats_view_recycler);
        mPlaceHolder = (TextView) findViewById(R.id.players_and_teams_stats_view_place_holder);
        mLoader = findViewById(R.id.players_and_teams_stats_view_loader_indicator);

        mAdapter = new TeamStatsAdapter(mInternalListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        setStatsKeysFilter(STAT_KEY_FILTER);
        // The views start in the loading state until a result arrives.
        setViewMode(LOADER);
    }

    public void setListener(TeamStatsListener listener) {
        mListener = listener;
    }

    public void setStatsKeysFilter(StatFilter[] statsKeys) {
        // Arrays.equals compares element by element with equals, so an array holding the same
        // filters in the same order leaves the field unchanged.
        if (Arrays.equals(statsKeys, mStatsKeysFilter)) {
            return; //there was no change
        }
        mStatsKeysFilter = statsKeys;
    }

    protected List<String> getApiParamsKeys(boolean playerStats) {
        List<String> apiParamKeys = new ArrayList<>();

        // Keeps each key whose isPlayerStat() equals the argument, in filter order, and returns an
        // empty list when none match; getPlayerStatsObservable asks with false.
        for(StatFilter statFilter : mStatsKeysFilter){
            if (statFilter.isPlayerStat() == playerStats) {
                apiParamKeys.add(statFilter.getKey());
            }
        }
        return apiParamKeys;
    }

    protected void setViewMode(int viewMode) {
        // Each mode fades in exactly one of the three views and fades out the other two.
        switch (viewMode) {
            case LOADER:
                hideView(mRecyclerView);
                showView(mLoader);
                hideView(mPlaceHolder);
                break;
            case PLACEHOLDER:
                hideView(mRecyclerView);
                hideView(mLoader);
                showView(mPlaceHolder);
                break;
            case RECYCLERVIEW:
                showView(mRecyclerView);
                hideView(mLoader);
                hideView(mPlaceHolder);
                break;
            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    private void showView(View view) {
        // Alpha is reset to 0 before the view is made VISIBLE, so it fades in from nothing after a
        // 300 ms delay, while views being hidden start fading at once.
        view.setAlpha(0);
        view.setVisibility(VISIBLE);
        view.animate().alpha(1).setListener(null).setStartDelay(300);
    }

    private void hideView(View view) {
        // Only fades to transparent and leaves visibility as it was. Clearing the listener drops
        // any listener an earlier animation left on this view's animator.
        view.animate().alpha(0).setListener(null).setStartDelay(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending request so no result reaches this view after it has left the window.
        ObservableTransformers.unsubscribe(mTeamStatsSubscription);
        super.onDetachedFromWindow();
    }

    public void setTeam(Team team) {
        // Stored before the chain is built because getPlayerStatsObservable reads mTeam.getId();
        // team must be non-null.
        mTeam = team;
        InitConfig config = AppConfig.getConfig(getContext());
        // Drops any request still running for the previous team, so its late result cannot
        // overwrite the new one.
        ObservableTransformers.unsubscribe(mTeamStatsSubscription);
        mTeamStatsSubscription =
                ApiClient.getInstance(getContext())
                .getTeamStats(config.getCompetitionId(), config.getSeasonId(), team.getId())
                .compose(ObservableTransformers.IO_TO_MAIN_SCHEDULERS)
                .compose(ObservableTransformers.ERROR_HANDLING)
                .map(ResponseMappers.TEAM_STATS)
                .zipWith(getPlayerStatsObservable(), new TeamStatsZipper(this))
                .subscribe(onStatsRetrieved());
        // Shows the loader for the new request.
        setViewMode(LOADER);
    }

    private bd<? super TeamStatsBundle> onStatsRetrieved() {
        return new TeamStatsSubscriber(this);
    }

    /**
     * Success needs a non-null bundle with at least one of player stats or team stats; team stats
     * alone, with null player stats, still reaches the adapter. On false nothing changes here and
     * the caller gets false.
     */
    final boolean handleStats(TeamStatsBundle playerOverviewStatsBundle) {
        boolean success = (null != playerOverviewStatsBundle)
                && (null != playerOverviewStatsBundle.getPlayerStats() || null != playerOverviewStatsBundle.getTeamStats());

        if (success) {
            mAdapter.setTeamStats(playerOverviewStatsBundle);
        }

        return success;
    }

    /**
     * Player stats for the current mTeam, requested in "desc" order with the filter keys from
     * getApiParamsKeys(false), then mapped by PLAYER_STATS to a list of string and player-value
     * pairs.
     */
    private Observable<List<Pair<String, List<PlayerStatValue>>>> getPlayerStatsObservable() {
        InitConfig config = AppConfig.getConfig(getContext());

        return ApiClient.getInstance(getContext())
                .getPlayerStatsByTeam(config.getCompetitionId(), config.getSeasonId(), mTeam.getId(), getApiParamsKeys(false), "desc")
                .compose(ObservableTransformers.IO_TO_MAIN_SCHEDULERS)
                .compose(ObservableTransformers.ERROR_HANDLING)
                .map(PlayerStatsMappers.PLAYER_STATS);
    }
}
