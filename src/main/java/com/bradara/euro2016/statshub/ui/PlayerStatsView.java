/*
 * Shows player statistics in a vertical RecyclerView list and reloads them from the stats service
 * whenever refresh runs. refresh reads two key lists from the superclass and takes one of four
 * paths depending on which are non-empty: it fetches one list of stats, fetches two and zips them
 * into one result, or changes the view mode when there is nothing to ask for. Results pass through
 * PlayerStatsMapper into a PlayerStatsObserver built on this view, and handlePlayerStats hands any
 * non-empty result to the adapter. The live request is held in mSubscription and cancelled on each
 * new refresh and on detach from the window.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.Pair;

import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.PlayerStatsMapper;
import com.bradara.euro2016.io.ServiceFactory;
import com.bradara.euro2016.io.internal.SubscriptionUtils;
import com.bradara.euro2016.statshub.adapter.PlayerStatsAdapter;
import com.bradara.euro2016.statshub.model.PlayerStats;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class PlayerStatsView extends StatsView {

    /**
     * Created in init, which every constructor calls, so setListener and handlePlayerStats can use
     * it right after construction.
     */
    private PlayerStatsAdapter mAdapter;

    /**
     * The one request in flight; replaced on each refresh.
     */
    Subscription mSubscription;

    public PlayerStatsView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any pending request before the view leaves the window.
        SubscriptionUtils.unsubscribe(mSubscription);
        super.onDetachedFromWindow();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Items are laid out top to bottom, not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new PlayerStatsAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Dropping the previous subscription first keeps an older response from overwriting the
        // one started below.
        SubscriptionUtils.unsubscribe(mSubscription);

        InitConfig config = ConfigProvider.getConfig(getContext());

        // false yields the keys held in ascParameters and true those in descParameters; which
        // lists are empty picks the branch below.
        List<String> ascParameters = getApiParamsKeys(false);
        List<String> descParameters = getApiParamsKeys(true);

        // Both lists present: two requests, the descParameters one with "asc" and the
        // buildDescPlayerStats one with "desc". PlayerStatsZipper combines their results into one
        // list, and zipWith emits only once both sources have emitted.
        if (!descParameters.isEmpty() && !ascParameters.isEmpty()) {

            mSubscription = ServiceFactory
                    .get(getContext())
                    .getPlayerStats(config.getCompetitionId(), config.getSeasonId(), descParameters, "asc")
                    .compose(SubscriptionUtils.IO_SCHEDULER_TRANSFORMER)
                    .compose(SubscriptionUtils.MAIN_SCHEDULER_TRANSFORMER)
                    .map(PlayerStatsMapper.MAP_FUNC)
                    .zipWith(buildDescPlayerStats(ascParameters), new PlayerStatsZipper(this))
                    .subscribe(onPlayerStatsRetrieved());


        } else if (!descParameters.isEmpty()) {

            // Only descParameters present: one request, built the same way as the first half of
            // the zipped case.
            mSubscription = ServiceFactory
                    .get(getContext())
                    .getPlayerStats(config.getCompetitionId(), config.getSeasonId(), descParameters, "asc")
                    .compose(SubscriptionUtils.IO_SCHEDULER_TRANSFORMER)
                    .compose(SubscriptionUtils.MAIN_SCHEDULER_TRANSFORMER)
                    .map(PlayerStatsMapper.MAP_FUNC)
                    .subscribe(onPlayerStatsRetrieved());

        } else if (!ascParameters.isEmpty()) {

            // Only ascParameters present: one request with "desc", the same pipeline
            // buildDescPlayerStats returns.
            mSubscription = ServiceFactory
                    .get(getContext())
                    .getPlayerStats(config.getCompetitionId(), config.getSeasonId(), ascParameters, "desc")
                    .compose(SubscriptionUtils.IO_SCHEDULER_TRANSFORMER)
                    .compose(SubscriptionUtils.MAIN_SCHEDULER_TRANSFORMER)
                    .map(PlayerStatsMapper.MAP_FUNC)
                    .subscribe(onPlayerStatsRetrieved());


        } else {

            // Neither list has keys, so no request is made and mSubscription keeps the
            // subscription cancelled above.
            setViewMode(1);

        }
    }

    @Override
    public void setListener(StatsListener listener) {
        // Forwarded to the adapter, which is where the listener is kept.
        mAdapter.setListener(listener);
    }

    /**
     * Same pipeline as the single-list requests, with the sort argument fixed to "desc"; refresh
     * uses it as the second source of the zip.
     */
    private Observable<List<Pair<String, List<PlayerStats>>>> buildDescPlayerStats(List<String> params) {
        InitConfig config = ConfigProvider.getConfig(getContext());
        return ServiceFactory
                .get(getContext())
                .getPlayerStats(config.getCompetitionId(), config.getSeasonId(), params, "desc")
                .compose(SubscriptionUtils.IO_SCHEDULER_TRANSFORMER)
                .compose(SubscriptionUtils.MAIN_SCHEDULER_TRANSFORMER)
                .map(PlayerStatsMapper.MAP_FUNC);
    }

    private Observer<? super List<Pair<String, List<PlayerStats>>>> onPlayerStatsRetrieved() {
        return new PlayerStatsObserver(this);
    }

    /**
     * Returns whether the result counts as loaded. A null or empty list returns false and leaves
     * the adapter's current data as it was; otherwise the adapter gets the list together with
     * mStatsKeysFilter.
     */
    final boolean handlePlayerStats(List<Pair<String, List<PlayerStats>>> playerStats) {

        boolean loadingSucceed = playerStats != null && !playerStats.isEmpty();

        if (loadingSucceed) {
            mAdapter.setData(mStatsKeysFilter, playerStats);
        }

        return loadingSucceed;

    }

}
