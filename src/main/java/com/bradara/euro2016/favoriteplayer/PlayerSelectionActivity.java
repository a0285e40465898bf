/*
 * Lets the user browse the cup season's players, search them by name, and mark or unmark favorites
 * kept in the SessionManager. Chosen favorites appear in a sliding-up panel, and a floating view
 * moves with that panel through setFloatingY. The full list and a search both go through
 * ApiClient, then the shared mappers and PREPARE_INDEXES, and end in onDataReceived. Only one
 * request is live at a time: each new load, and onDestroy, first cancels both subscriptions
 * through cancelRequests(). The panel is hidden while the session has no favorites and returns to
 * collapsed once one exists.
 */
package com.bradara.euro2016.favoriteplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.bradara.euro2016.R;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.favoriteplayer.ui.FavoritePlayersListener;
import com.bradara.euro2016.favoriteplayer.ui.FavoritePlayersView;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.io.Mappers;
import com.bradara.euro2016.io.internal.ApiTransformers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.sso.SessionManager;

import java.util.ArrayList;

import rx.Subscription;
import rx.bn;
import rx.functions.Func1;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.HIDDEN;

public class PlayerSelectionActivity extends CustomFontActivity implements View.OnClickListener, AdapterView.OnItemClickListener, FavoritePlayersListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, PlayerSelectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * A single stateless-by-construction function instance shared by both the full-list and the
     * search pipelines, turning a player list into the adapter's result type.
     */
    private static final
    Func1<ArrayList<Player>, FavoritePlayersResult> PREPARE_INDEXES = new PrepareIndexesFunc();
    Subscription mDataSubscription;
    Subscription mSearchSubscription;
    FavoritePlayersView mFavoritePlayersView;
    View mFloating;
    /**
     * mFloatingA and mFloatingB are the slope and offset that setFloatingY applies to the panel's
     * slide offset.
     */
    int mFloatingA;
    int mFloatingB;
    TextView mPlaceholder;
    View mProgressIndicator;
    private MenuItem mMenuItem;

    private SlidingUpPanelLayout mSlidingLayout;
    private FavoritePlayersAdapter mAdapter;
    private StickyListHeadersListView mListView;
    private SessionManager mSession;
    private InitConfig mInitConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_selection);
        mSession = SessionManager.getInstance(this);
        mInitConfig = ConfigProvider.getConfig(this);
        mProgressIndicator = findViewById(R.id.player_list_loader_indicator);
        mListView = (StickyListHeadersListView) findViewById(R.id.player_selection_list);
        mFavoritePlayersView = (FavoritePlayersView) findViewById(R.id.favorite_players_view);
        mSlidingLayout = (SlidingUpPanelLayout) findViewById(R.id.player_selection_sliding_layout);
        mPlaceholder = (TextView) findViewById(R.id.activity_player_selection_placeholder);
        mFloating = findViewById(R.id.favorite_players_floating);
        mFloating.setOnClickListener(this);

        // The panel header height and the floating margin are passed to LayoutPostRunnable, which
        // is posted so it runs after the sliding layout has been laid out.
        final int height = getResources().getDimensionPixelSize(R.dimen.player_selection_panel_header_height);
        final int margin = getResources().getDimensionPixelSize(R.dimen.player_selection_floating_margin);
        final View container = findViewById(R.id.player_selection_container);
        mSlidingLayout.setDragView(mFavoritePlayersView.getHeaderView());
        mSlidingLayout.setPanelSlideListener(new PanelSlideHandler(this));
        mSlidingLayout.post(new LayoutPostRunnable(this, height, margin, container));
        mFavoritePlayersView.setListener(this);

        // refresh() needs mSession, mSlidingLayout and mFloating, so it must come after the
        // lookups above. initializeListView() must run before retrievePlayersData() so that
        // mAdapter exists when results arrive.
        refresh();
        initActionBar((Toolbar) findViewById(R.id.activity_team_selection_toolbar));
        initializeListView();
        retrievePlayersData();
    }

    /**
     * Places the floating view linearly along the panel slide. For example, with mFloatingB = 100,
     * mFloatingA = -50 and an offset of 0.5, y = 100 + (-50 × 0.5) = 75.
     */
    final void setFloatingY(float slideOffset) {
        mFloating.setY(mFloatingB + mFloatingA * slideOffset);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_player_selection_menu_search, menu);
        // The item is kept so that onItemClick can collapse the search view after a player is
        // picked.
        mMenuItem = menu.findItem(R.id.search_edit_text);
        SearchView searchView = (SearchView) mMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        final SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.WHITE);
        return true;
    }

    /**
     * A null or blank query does not hit search and reloads the full list instead. A real query
     * collapses an expanded favorites panel so the results are visible, then replaces any pending
     * list or search request.
     */
    final void performSearch(String query) {
        if (query != null && !query.trim().isEmpty()) {
            if (mSlidingLayout.getPanelState() == EXPANDED) {
                mSlidingLayout.setPanelState(COLLAPSED);
            }
            cancelRequests();
            mSearchSubscription = ApiClient.getInstance(this).searchPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(), query).compose(ApiTransformers.SCHEDULING).compose(ApiTransformers.ERROR_HANDLING)
                    .map(Mappers.TO_PLAYER_LIST).map(PREPARE_INDEXES).subscribe(onSearchPlayersDataRetrieved());
        } else {
            retrievePlayersData();
        }
    }

    private void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void initializeListView() {
        mAdapter = new FavoritePlayersAdapter(true);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setScrollbarFadingEnabled(false);
        mListView.setFastScrollEnabled(true);
    }

    /**
     * Cancels any running search too, so a late search result cannot overwrite the full list.
     */
    final void retrievePlayersData() {
        cancelRequests();
        mDataSubscription = ApiClient.getInstance(this).getPlayers(mInitConfig.getCupId(), mInitConfig.getCupSeasonId())
                .compose(ApiTransformers.SCHEDULING).compose(ApiTransformers.ERROR_HANDLING).map(Mappers.TO_PLAYER_LIST).map(PREPARE_INDEXES).subscribe(onPlayersDataRetrieved());
    }

    private void cancelRequests() {
        ObservableTransformers.unsubscribe(mDataSubscription);
        ObservableTransformers.unsubscribe(mSearchSubscription);
    }

    @Override
    protected void onDestroy() {
        cancelRequests();
        super.onDestroy();
    }

    private bn<FavoritePlayersResult> onPlayersDataRetrieved() {
        return new PlayersSubscriber(this);
    }

    private bn<FavoritePlayersResult> onSearchPlayersDataRetrieved() {
        return new SearchPlayersSubscriber(this);
    }

    /**
     * The progress indicator fades out in both branches. When there is no data, the list is only
     * faded to transparent and the adapter keeps its previous data behind the placeholder.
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

    private void refresh() {
        updateFavoritePlayersVisiblity();
        mFavoritePlayersView.refresh();
    }

    /**
     * Only a HIDDEN panel is promoted to COLLAPSED, so a panel the user has expanded stays
     * expanded. INVISIBLE keeps the floating view's layout space while hiding it.
     */
    private void updateFavoritePlayersVisiblity() {
        if (mSession.hasFavoritePlayers()) {
            if (mSlidingLayout.getPanelState() == HIDDEN) {
                mSlidingLayout.setPanelState(COLLAPSED);
            }
            mFloating.setVisibility(View.VISIBLE);
        } else {
            mSlidingLayout.setPanelState(HIDDEN);
            mFloating.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;

        // Back first closes an expanded favorites panel and finishes the activity only when the
        // panel is not expanded. Every back press is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSlidingLayout.getPanelState() == EXPANDED) {
                onCloseFavoritePlayersRequested();
            } else {
                finish();
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    /**
     * Toggles the tapped player's favorite state and mirrors it on the row's selected state.
     * refresh() then re-syncs the panel and the favorites view, and any open search field is
     * collapsed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Player player = (Player) parent.getItemAtPosition(position);
        if (mSession.isFavorite(player)) {
            mSession.removeFavorite(parent.getContext(), player);
            view.setSelected(false);
        } else {
            mSession.addFavorite(parent.getContext(), player);
            view.setSelected(true);
        }

        refresh();

        if (mMenuItem != null && mMenuItem.isActionViewExpanded()) {
            mMenuItem.collapseActionView();
        }
    }

    @Override
    public void onAddPlayerRequested() {
    }

    @Override
    public void onLogoClicked(Player player) {
    }

    /**
     * Removing the last favorite here hides the panel and the floating view through the visibility
     * update.
     */
    @Override
    public void onDeleteButtonClicked(Player player) {
        mSession.removeFavorite(this, player);
        updateFavoritePlayersVisiblity();
    }

    @Override
    public void onCloseFavoritePlayersRequested() {
        mFavoritePlayersView.doClose();
        mSlidingLayout.setPanelState(COLLAPSED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The floating view acts as a done button and closes the screen.
            case R.id.favorite_players_floating:
                finish();
                break;
            default:
                break;
        }
    }
}
