/*
 * Lists the players of the configured cup season and swaps in search results from the host's
 * search box. init loads the config, sets up the list and starts the full-list request; a
 * submitted query runs a search, and clearing the query brings the full list back. Each new
 * request first cancels both the list and the search subscription, so an older response cannot
 * replace newer results. When the host is a PlayerHubActivity, it holds this view as its search
 * listener until destroyItem removes it.
 */
package com.bradara.euro2016.playerhub.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.favoriteplayer.FavoritePlayersAdapter;
import com.bradara.euro2016.favoriteplayer.FavoritePlayersResult;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.PlayerHubActivity;

import java.util.ArrayList;

import rx.Subscription;
import rx.bn;
import rx.functions.Func1;

public class FindPlayersView extends FrameLayout implements    SearchView.OnQueryTextListener,
                                                              AdapterView.OnItemClickListener {
    /**
     * One shared function, used by both requests, that turns a mapped player list into the
     * FavoritePlayersResult the adapter takes.
     */
    private static final Func1<ArrayList<Player>, FavoritePlayersResult> PREPARE_INDEXES = new IndexPreparer();

    private InitConfig                   mInitConfig;
    private CoordinatorStickyList        mListView;
    private PlayerClickListener          mListener;
    private FavoritePlayersAdapter       mAdapter;
    private View                         mProgressIndicator;
    private TextView                     mPlaceholder;
    Subscription         mDataSubscription;
    Subscription        mSearchSubscription;

    public FindPlayersView(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public FindPlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public FindPlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            init(context);
        }
    }

    /**
     * Undoes the search listener registration made in init and cancels both requests, and must be
     * called when this view is discarded.
     */
    public void destroyItem() {
        if (getContext() instanceof PlayerHubActivity) {
            ((PlayerHubActivity) getContext()).unRegisterSearchViewListener(this);
        }
        cancelRequests();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The clicked item is read back from the adapter by position; clicks are dropped when
            // the context is not a PlayerClickListener.
            mListener.onPlayerClicked((Player) parent.getAdapter().getItem(position));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        performSearch(s);
        // Returning false lets SearchView carry on with its default submit action after the search
        // starts.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone does not search; only an empty query acts, showing the loader and reloading
        // the full list. Example: typing "mod" does nothing, submitting it searches, clearing the
        // box reloads the list.
        if (s == null || s.isEmpty()) {

            mProgressIndicator.animate().alpha(1f);
            mPlaceholder.setVisibility(View.GONE);

            retrievePlayersData();
        }

        return false;
    }

    private void performSearch(String query) {
        // A blank or whitespace-only query such as "  " loads the full list instead of searching.
        if (query == null || query.trim().isEmpty()) {
            retrievePlayersData();
            return;
        }

        // Cancels any running list or search request so only this search can fill the list.
        cancelRequests();
        ApiProvider api = ApiProvider.getInstance(getContext());

        mSearchSubscription = api.searchPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(), query)
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.mapPlayers)
                .map(PREPARE_INDEXES)
                .subscribe(onSearchPlayersDataRetrieved());
    }

    private void retrievePlayersData() {
        // Same cancellation as a search, so a search still in flight cannot land after the full
        // list.
        cancelRequests();
        ApiProvider api = ApiProvider.getInstance(getContext());

        mDataSubscription = api.getPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId())
                .compose(ObservableTransformers.subscribeOnIo)
                .compose(ObservableTransformers.observeOnMain)
                .map(ArticleMappers.mapPlayers)
                .map(PREPARE_INDEXES)
                .subscribe(onPlayersDataRetrieved());
    }

    private void cancelRequests() {
        ObservableTransformers.unsubscribe(mDataSubscription);
        ObservableTransformers.unsubscribe(mSearchSubscription);
    }

    private bn<FavoritePlayersResult> onPlayersDataRetrieved() {
        return new PlayersSubscriber(this);
    }

    private bn<FavoritePlayersResult> onSearchPlayersDataRetrieved() {
        return new SearchPlayersSubscriber(this);
    }

    /**
     * Fades out the loader; an empty or null player list shows the placeholder and fades the list
     * out without clearing the adapter, otherwise the result replaces the adapter's data.
     */
    final void onDataReceived(FavoritePlayersResult result) {
        mProgressIndicator.animate().alpha(0f);

        if (result.getPlayers() == null || result.getPlayers().isEmpty()) {
            mListView.animate().alpha(0f);
            mPlaceholder.setVisibility(View.VISIBLE);
        } else {
            mPlaceholder.setVisibility(View.GONE);
            mListView.animate().alpha(1f);

            mAdapter.setData(result);
        }
    }

    private void initializeListView() {
        mAdapter = new FavoritePlayersAdapter(false);

        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        // Keeps the scrollbar always visible and lets the user drag it to scroll quickly through a
        // long list.
        mListView.setScrollbarFadingEnabled(false);
        mListView.setFastScrollEnabled(true);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_hub_find_players_view, this);

        // The config must be loaded before retrievePlayersData, which reads the cup and season ids
        // from it.
        mInitConfig = ConfigProvider.getInitConfig(getContext());
        mProgressIndicator = findViewById(R.id.find_players_view_loader_indicator);
        mPlaceholder = (TextView) findViewById(R.id.find_players_view_placeholder);
        mListView = (CoordinatorStickyList) findViewById(R.id.find_players_view_players_list);

        initializeListView();

        retrievePlayersData();

        // Click handling and search input both come from the hosting context, and each is hooked
        // up only when the context implements the matching type.
        if (getContext() instanceof PlayerClickListener) {
            mListener = (PlayerClickListener) getContext();
        }

        if (getContext() instanceof PlayerHubActivity) {
            ((PlayerHubActivity) getContext()).registerSearchViewListener(this);
        }

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.editorial_content_view_background));
    }
}
