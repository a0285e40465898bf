/*
 * An onboarding panel that shows the favorite team, the favorite players and a sign-in link, all
 * driven by SessionManager state. init inflates the layout, sets up the team tile, a three-column
 * player grid and the click handlers, and then calls refresh. refresh reads the session and flips
 * two ViewSwitchers between placeholder and content; for a logged-in user it also replaces the
 * sign-in link with the screen name. The team and player listeners are built around this view, and
 * the package-visible methods below either open the selection screens or delete a favorite and
 * re-render.
 */
package com.bradara.euro2016.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bradara.euro2016.R;
import com.bradara.euro2016.auth.LoginHelper;
import com.bradara.euro2016.favoriteplayer.PlayerSelectionActivity;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.onboarding.TeamSelectionActivity;
import com.bradara.euro2016.onboarding.adapter.FavoritePlayerListener;
import com.bradara.euro2016.onboarding.adapter.FavoritePlayersAdapter;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;
import com.bradara.euro2016.sso.SessionManager;

import java.util.List;

/**
 * User info and Favorite team custom view
 */
public class LoginView extends LinearLayout implements View.OnClickListener {

    /**
     * Child indexes differ between the two switchers: the players placeholder is child 0, while
     * the team placeholder is child 1.
     */
    private static final int FAVORITE_PLAYERS_MODE_PLACEHOLDER = 0;

    private static final int FAVORITE_PLAYERS_MODE_RECYCLER_VIEW = 1;

    private static final int FAVORITE_TEAM_MODE_CONTENT = 0;

    private static final int FAVORITE_TEAM_MODE_PLACEHOLDER = 1;

    private SessionManager mSession;

    private TeamView mOnBoardingTeamView;

    private ImageView mFavoriteTeamPlaceHolder;

    private ImageView mFavoritePlayerButton;

    private RecyclerView mFavoritePlayersRecyclerView;

    private View mSubtitle;

    private View mTitle;

    private View mBottomSeparator;

    private TextView mBottomTitle;

    private TextView mLinkAccountTextView;

    private TextView mFavoritePlayersLabel;

    private TextView mFavoriteTeamLabel;

    private View mOnLoggedLine;

    private ViewSwitcher mFavoriteTeamViewSwitcher;

    private ViewSwitcher mFavoritePlayersViewSwitcher;

    private FavoritePlayersAdapter mFavoritePlayersAdapter;

    /**
     * Both listeners are created as fields, so they already exist when init passes them to the
     * tile and the adapter.
     */
    private ItemViewListener<Team> mTeamListener = new TeamListener(this);

    private FavoritePlayerListener mPlayersListener = new PlayersListener(this);

    /**
     * In the layout editor init is skipped, so the view stays empty there.
     */
    public LoginView(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            init(context);
        }
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            init(context);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.on_boarding_favorite_team_placeholder) {
            onFavoriteTeamRequested();
        } else if (v.getId() == R.id.on_boarding_favorite_player_button) {
            onFavoritePlayerRequested();
        } else if (v.getId() == R.id.on_boarding_link_account_text_view) {
            onSignInRequested();
        }
    }

    /**
     * The logged-in branch only sets up the logged-in state; for a user who is not logged in, the
     * sign-in link is left as it is.
     */
    public void refresh() {
        List<Player> players = mSession.getFavoritePlayers();

        displayFavoriteTeam(mSession.getFavoriteTeam());
        displayFavoritePlayers(players);

        if (mSession.isUserLogged()) {
            onUserLogged();
        }
    }

    public void hideTitle() {
        mTitle.setVisibility(GONE);
        mSubtitle.setVisibility(GONE);
    }

    /**
     * Public so that a host can switch to the logged-in state as soon as a sign-in completes.
     */
    public void onUserLogged() {
        mBottomTitle.setText(mSession.getScreenName());
        mLinkAccountTextView.setVisibility(GONE);
        mOnLoggedLine.setVisibility(VISIBLE);
    }

    /**
     * The adapter drops the player at once and the session is updated; a full refresh happens only
     * when no favorites remain, so that the placeholder and the faded separator appear.
     */
    final void onDeleteFavoritePlayerRequested(final Player player) {
        mFavoritePlayersAdapter.removePlayer(player);
        mSession.removeFavoritePlayer(getContext(), player);

        final List<Player> favoritePlayers = SessionManager.getInstance(getContext()).getFavoritePlayers();
        if (favoritePlayers == null || favoritePlayers.isEmpty()) {
            refresh();
        }
    }

    final void onFavoriteTeamRequested() {
        TeamSelectionActivity.start(getContext());
    }

    /**
     * Stores a null favorite and re-renders, which switches the team area back to its placeholder.
     */
    final void onDeleteFavoriteTeamRequested(final Team team) {
        mSession.setFavoriteTeam(getContext(), (Team) null);
        refresh();
    }

    final void onFavoritePlayerRequested() {
        PlayerSelectionActivity.start(getContext());
    }

    /**
     * The context must be an Activity; any other context fails the cast.
     */
    private void onSignInRequested() {
        // start Sign in flow.
        LoginHelper.startLogin((Activity) getContext());
    }

    /**
     * The order matters: mSession must be set before refresh reads it. One pre-draw listener is
     * added before the first refresh and another after it.
     */
    private void init(final Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.on_boarding_login_view, this);

        mTitle = findViewById(R.id.on_boarding_favorite_team_title);
        mSubtitle = findViewById(R.id.on_boarding_favorite_team_subtitle);
        mFavoriteTeamPlaceHolder = (ImageView) findViewById(R.id.on_boarding_favorite_team_placeholder);
        mFavoriteTeamViewSwitcher = (ViewSwitcher) findViewById(R.id.on_boarding_favorite_team_view_switcher);
        mFavoritePlayersViewSwitcher = (ViewSwitcher) findViewById(R.id.on_boarding_favorite_players_view_switcher);
        mFavoritePlayersRecyclerView = (RecyclerView) findViewById(R.id.on_boarding_favorite_players_recycler_view);
        mOnBoardingTeamView = (TeamView) findViewById(R.id.on_boarding_favorite_team);
        mFavoritePlayerButton = (ImageView) findViewById(R.id.on_boarding_favorite_player_button);
        mBottomSeparator = findViewById(R.id.on_boarding_bottom_separator);
        mBottomTitle = (TextView) findViewById(R.id.on_boarding_bottom_title);
        mLinkAccountTextView = (TextView) findViewById(R.id.on_boarding_link_account_text_view);
        mFavoriteTeamLabel = (TextView) findViewById(R.id.on_boarding_favorite_team_label);
        mFavoritePlayersLabel = (TextView) findViewById(R.id.on_boarding_favorite_players_label);
        mOnLoggedLine = findViewById(R.id.on_boarding_on_logged_line);
        ScrollView scrollView = (ScrollView) findViewById(R.id.login_view_scroll);

        mOnBoardingTeamView.setLogoSize(R.dimen.on_boarding_favorite_item_logo_size_big);
        mOnBoardingTeamView.setListener(mTeamListener);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        mFavoritePlayersRecyclerView.setLayoutManager(layoutManager);

        mFavoritePlayersAdapter = new FavoritePlayersAdapter();
        mFavoritePlayersAdapter.setListener(mPlayersListener);
        mFavoritePlayersRecyclerView.setAdapter(mFavoritePlayersAdapter);
        // With nested scrolling off, the grid scrolls along with the enclosing ScrollView instead
        // of on its own.
        mFavoritePlayersRecyclerView.setNestedScrollingEnabled(false);

        setLinkAccountContentText();

        mFavoriteTeamPlaceHolder.setOnClickListener(this);
        mFavoritePlayerButton.setOnClickListener(this);
        mLinkAccountTextView.setOnClickListener(this);

        mSession = SessionManager.getInstance(getContext());

        scrollView.getViewTreeObserver().addOnPreDrawListener(new ScrollPreDrawListener(LoginView.this, scrollView));

        refresh();

        scrollView.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(LoginView.this, scrollView));
    }

    /**
     * A null team shows the placeholder and the follow label; otherwise the tile gets the team.
     * The displayed child is only changed when it differs, so the same child is not shown again.
     */
    private void displayFavoriteTeam(@Nullable Team team) {
        if (team == null) {
            mFavoriteTeamLabel.setText(R.string.on_boarding_team_follow);
            if (mFavoriteTeamViewSwitcher.getDisplayedChild() != FAVORITE_TEAM_MODE_PLACEHOLDER) {
                mFavoriteTeamViewSwitcher.setDisplayedChild(FAVORITE_TEAM_MODE_PLACEHOLDER);
            }
        } else {
            mFavoriteTeamLabel.setText(R.string.on_boarding_your_team);
            mOnBoardingTeamView.setModel(team);
            if (mFavoriteTeamViewSwitcher.getDisplayedChild() != FAVORITE_TEAM_MODE_CONTENT) {
                mFavoriteTeamViewSwitcher.setDisplayedChild(FAVORITE_TEAM_MODE_CONTENT);
            }
        }
    }

    /**
     * A null or empty list shows the placeholder and fades the bottom separator to transparent;
     * otherwise the adapter gets the players and the separator fades in.
     */
    private void displayFavoritePlayers(List<Player> players) {
        if (players == null || players.isEmpty()) {
            mFavoritePlayersLabel.setText(R.string.on_boarding_players_follow);
            if (mFavoritePlayersViewSwitcher.getDisplayedChild() != FAVORITE_PLAYERS_MODE_PLACEHOLDER) {
                mFavoritePlayersViewSwitcher.setDisplayedChild(FAVORITE_PLAYERS_MODE_PLACEHOLDER);
            }

            mBottomSeparator.animate().alpha(0f);
        } else {
            mFavoritePlayersLabel.setText(R.string.on_boarding_your_players);
            mFavoritePlayersAdapter.setPlayers(players);
            if (mFavoritePlayersViewSwitcher.getDisplayedChild() != FAVORITE_PLAYERS_MODE_RECYCLER_VIEW) {
                mFavoritePlayersViewSwitcher.setDisplayedChild(FAVORITE_PLAYERS_MODE_RECYCLER_VIEW);
            }
            mBottomSeparator.animate().alpha(1f);
        }
    }

    /**
     * Builds the first line, a space and the sign-in text, then styles only the sign-in part: for
     * a 12-character first line, the span runs from index 13 to the end.
     */
    private void setLinkAccountContentText() {
        Resources resources = getResources();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String firstLine = resources.getString(R.string.on_boarding_link_account);
        String signIn = resources.getString(R.string.on_boarding_sign_in);

        spannableStringBuilder.append(String.format("%s ", firstLine));
        spannableStringBuilder.append(signIn);
        spannableStringBuilder.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.onBoardingSignIn),
                                                    firstLine.length() + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLinkAccountTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

}
