/*
 * Shows the user's favourite players either as a compact header or as a three-column grid, and
 * cross-fades between the two. setOpened records the state and runs doOpen or doClose. Opening
 * reloads the favourites from SessionManager into both the grid adapter and the header, then fades
 * the grid in and the header out, with OpenAnimationListener on the header fade. Closing makes the
 * header visible and fades it back in while the grid fades out. The view starts closed; the
 * arrow's clicks go to ArrowClickListener, and adapter events go to InternalPlayerListener once
 * setListener has been called.
 */
package com.bradara.euro2016.favoriteplayer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.onboarding.adapter.FavoritePlayerListener;
import com.bradara.euro2016.onboarding.adapter.FavoritePlayersAdapter;
import com.bradara.euro2016.sso.SessionManager;

import java.util.List;

/**
 * Layout displaying the user's favorite players, as a header that can be opened into a list.
 */
public class FavoritePlayersView extends FrameLayout {

    FavoritePlayersAdapter mAdapter;
    FavoritePlayersListener mListener;

    PanelHeaderView mHeaderView;
    private View mPlayersListContainer;
    /**
     * Created once per view, but handed to the adapter only inside setListener, so the adapter has
     * no listener until then.
     */
    private FavoritePlayerListener mInternalListener = new InternalPlayerListener(this);

    /**
     * Only setOpened updates this flag; calling the public doClose directly leaves it unchanged.
     */
    private boolean mIsOpen;

    public FavoritePlayersView(Context context) {
        super(context);
        init(context, null);
    }

    public FavoritePlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FavoritePlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FavoritePlayersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.players_selection_favorite_players_view, this);

        mHeaderView = (PanelHeaderView) findViewById(R.id.players_view);
        RecyclerView playersList = (RecyclerView) findViewById(R.id.players_list);
        mPlayersListContainer = findViewById(R.id.players_container);

        View arrowDown = findViewById(R.id.arrow_down);
        arrowDown.setOnClickListener(new ArrowClickListener(this));

        // Three columns, vertical: for example, seven favourites fill two full rows and one item
        // on a third row.
        playersList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));

        mAdapter = new FavoritePlayersAdapter();
        mAdapter.setItemsClickable(true);
        mAdapter.setItemsAnimated(false);
        playersList.setAdapter(mAdapter);

        // The grid does not take part in nested scrolling, so scroll gestures are left to its
        // parent.
        playersList.setNestedScrollingEnabled(false);

        // Starts closed, which sets the grid's target alpha to 0 and the header's to 1.
        setOpened(false);
    }

    public View getHeaderView() {
        return mHeaderView;
    }


    public void setOpened(boolean opened) {
        mIsOpen = opened;

        if (opened) {
            doOpen();
        } else {
            doClose();
        }
    }


    public void doClose() {
        // Each view reuses one ViewPropertyAnimator, so a listener from an earlier open animation
        // would stay attached unless it is cleared here.
        mPlayersListContainer.animate().alpha(0).setListener(null);
        // The header is made visible before its fade-in, so it reappears even if it was hidden
        // after an open.
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.animate().alpha(1).setListener(null);
    }


    public void refresh() {
        // The same list is given to both the grid and the header, so they always show the same
        // players.
        List<Player> favoritePlayers = SessionManager.getInstance(getContext()).getFavoritePlayers();
        mAdapter.setPlayers(favoritePlayers);
        mHeaderView.setPlayers(favoritePlayers);
    }

    private void doOpen() {
        // Refreshing comes before the fade so the grid already holds current data as it becomes
        // visible.
        refresh();

        mPlayersListContainer.animate().alpha(1).setListener(null);

        // Only the header fade carries a listener, so any work after opening runs when the header
        // fade ends.
        mHeaderView.animate().alpha(0).setListener(new OpenAnimationListener(this));
    }


    public boolean isOpen() {
        return mIsOpen;
    }

    public void setListener(FavoritePlayersListener listener) {
        mListener = listener;
        // The adapter is given the internal listener rather than the caller's; the caller's
        // listener is only stored in mListener.
        mAdapter.setInternalListener(mInternalListener);
    }

}
