/*
 * Shows the rankings of the user's favourite players in a list inside a frame, switching between a
 * loader, the list and a placeholder text. Construction inflates the layout and wires the adapter.
 * When the session holds no favourites it shows the placeholder at once, then starts a fetch whose
 * result passes through two mapping steps before an observer hands it to onDataReceived. The
 * pending subscription and the session receiver follow window attachment: attaching registers the
 * receiver and fetches only when no subscription is held, and detaching unregisters and cancels.
 * Sorting of ranked players uses a comparator that also receives this view.
 */
package com.bradara.euro2016.playerhub.ui;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.PlayerHubAdapter2;
import com.bradara.euro2016.playerhub.model.PlayerRanking;
import com.bradara.euro2016.playerhub.player.PlayerActivity;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.sso.SessionReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.bn;

public class YourPlayersView extends FrameLayout implements PlayerRankingClickListener {

    PlayerHubAdapter2 mAdapter;
    RecyclerView mRecyclerView;
    TextView mPlaceholder;
    private View mProgressIndicator;
    /**
     * Replaced as a whole by onDataReceived rather than filled in place.
     */
    ArrayList<PlayerRanking> mFavoritePlayersRanking = new ArrayList<>();
    /**
     * Counted together with the rankings when deciding whether the list is empty, so favourites
     * without a ranking still keep the list visible.
     */
    ArrayList<Player> mFavoritePlayersWithoutRanking = new ArrayList<>();
    ArrayList<PlayerRanking> mAllPlayersRanking = new ArrayList<>();
    /**
     * Null means no fetch is held; onAttachedToWindow relies on that to decide whether to start
     * one.
     */
    Subscription mDataSubscription;
    private SessionReceiver mSessionReceiver;

    public YourPlayersView(Context context) {
        super(context);
        // Layout-editor previews skip init, so the views, adapter and receiver stay null there.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public YourPlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public YourPlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    @Override
    public void onClickPlayerRankingView(Player player) {
        PlayerActivity.start(getContext(), player);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach so it pairs with the unregister in onDetachedFromWindow.
        SessionReceiver.registerReceiver2(getContext(), mSessionReceiver);
        // init has already started one fetch, so this runs again only after a detach has cleared
        // the subscription.
        if (mDataSubscription == null && !isInEditMode()) {
            retrievePlayersData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mSessionReceiver);
        // Only a live subscription is cancelled and set to null; one that has already finished
        // stays assigned, so the next attach does not refetch.
        if (mDataSubscription != null && !mDataSubscription.isUnsubscribed()) {
            mDataSubscription.unsubscribe();
            mDataSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_hub_your_players_view, this);
        mProgressIndicator = findViewById(R.id.barometer_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.barometer_view_placeholder);
        mPlaceholder.setText(R.string.your_players_placeholder);
        mRecyclerView = (RecyclerView) findViewById(R.id.barometer_view_recycler);
        initializeListView();
        // With no favourites the placeholder appears without waiting for the network; the fetch
        // below still runs and calls onDataReceived again later.
        List<Player> allFavorites = SessionManager.getInstance(getContext()).getFavoritePlayers();
        if (allFavorites == null || allFavorites.size() == 0) {
            onDataReceived(new ArrayList<PlayerRanking>());
        }
        retrievePlayersData();
        // watch session change (on / off)
        mSessionReceiver = new SessionBroadcastListener(this);
    }

    private void retrievePlayersData() {
        InitConfig initConfig = ConfigProvider.getConfig(getContext());
        // Both map steps come after the two thread transformers, so they run downstream of
        // whatever scheduler those leave in effect; the mapped list is then handed to the observer
        // from onPlayersDataRetrieved.
        mDataSubscription = ApiProvider.getApi(getContext())
                .getBarometer(initConfig.getCupId(), initConfig.getCupSeasonId())
                .compose(ObservableTransformers.IO_TRANSFORMER)
                .compose(ObservableTransformers.MAIN_TRANSFORMER)
                .map(ArticleMappers.RANKINGS_MAPPER)
                .map(new PlayersDataMapper(this))
                .subscribe(onPlayersDataRetrieved());
    }

    private bn<ArrayList<PlayerRanking>> onPlayersDataRetrieved() {
        return new PlayersDataObserver(this);
    }

    /**
     * The list may be null. Example: zero rankings and two unranked favourites give a total of 2,
     * so the placeholder hides and the list fades in; zero and zero show the placeholder instead.
     */
    final void onDataReceived(ArrayList<PlayerRanking> rankings) {
        mFavoritePlayersRanking = rankings;
        mProgressIndicator.animate().alpha(0);
        mAdapter.setData(rankings, mFavoritePlayersWithoutRanking);

        // The null test comes first so size is never read on a null list.
        if (rankings == null || rankings.size() + mFavoritePlayersWithoutRanking.size() <= 0) {
            mRecyclerView.animate().alpha(0);
            mPlaceholder.setVisibility(VISIBLE);
        } else {
            mPlaceholder.setVisibility(GONE);
            mRecyclerView.animate().alpha(1);
        }
    }

    private void initializeListView() {
        mAdapter = new PlayerHubAdapter2(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order without a return value.
     */
    final void sortRankedPlayers(ArrayList<PlayerRanking> rankings) {
        Collections.sort(rankings, new RankingComparator(this));
    }
}
