/*
 * Shows a three-column grid of teams requested from the API for the cup, season and round in the
 * init config, preselects the user's current choice and stores the tapped team as the session's
 * favorite before closing. onCreate looks up the views, sets up the action bar and the recycler,
 * and only then starts the request, whose result is delivered to a TeamsSubscriber built around
 * this activity. onDataReceived fills the adapter and works out which position to preselect. A tap
 * sets the adapter selection, and saveAndFinish persists that selection or clears it.
 */
package com.bradara.euro2016.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.ui.recycler.ItemClickListener;
import com.bradara.euro2016.ui.recycler.RecyclerItemClickListener;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

/**
 * Select a favorite team from a list.
 */
public class TeamSelectionActivity extends CustomFontActivity implements ItemClickListener {

    /**
     * Log tag used by convertToInt when the stored national team cannot be parsed.
     */
    private static final String TAG = TeamSelectionActivity.class.getSimpleName();

    private SessionManager mSession;

    private RecyclerView mRecyclerView;

    private TeamSelectionAdapter mAdapter;

    /**
     * Holds the running teams request so that onDestroy can hand it to
     * ObservableTransformers.unsubscribe.
     */
    Subscription mDataSubscription;

    private View mProgressIndicator;

    private InitConfig mInitConfig;

    /**
     * The intent carries no extras; everything the screen needs comes from the session and the
     * init config.
     */
    public static void start(final Context context) {
        Intent starter = new Intent(context, TeamSelectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection);

        mSession = SessionManager.getInstance(this);
        mInitConfig = ConfigProvider.getConfig(this);

        mProgressIndicator = findViewById(R.id.team_list_loader_indicator);
        mRecyclerView = (RecyclerView) findViewById(R.id.team_selection_recycler);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_team_selection_toolbar);
        initActionBar(toolbar);
        // The adapter must exist before the request starts, because onDataReceived writes into
        // mAdapter.
        initializeRecycler();

        retrieveTeamsData();
    }

    private void initActionBar(final Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.favorite_team_selection);
        }
    }

    private void initializeRecycler() {
        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new TeamSelectionAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Taps on grid items come back to this activity through onItemClick and onItemLongPress.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
    }

    private void retrieveTeamsData() {
        // The chain applies the schedulers transformer and then the error-handling transformer to
        // the raw response, maps it to a list of teams and subscribes with a TeamsSubscriber; the
        // subscription is kept for onDestroy.
        mDataSubscription = ApiProvider.getApi(this).getTeams(mInitConfig.getCupId(),
                mInitConfig.getCupSeasonId(),
                mInitConfig.getRoundId())
                .compose(ObservableTransformers.applySchedulers)
                .compose(ObservableTransformers.handleErrors)
                .map(ArticleMappers.mapTeams)
                .subscribe(onTeamsDataRetrieved());
    }

    @Override
    protected void onDestroy() {
        ObservableTransformers.unsubscribe(mDataSubscription);
        super.onDestroy();
    }

    private Subscriber<ArrayList<Team>> onTeamsDataRetrieved() {
        return new TeamsSubscriber(this);
    }

    /**
     * A stored favorite takes priority; without one, a logged-in user's non-empty national team
     * string is parsed as a team id. If the team is found, the grid selects and scrolls to it; for
     * example, favorite id 12 at index 4 gives position 4. If a national-team id is missing from
     * the list, position stays -1 and the snackbar is shown.
     */
    final void onDataReceived(ArrayList<Team> teams) {
        mProgressIndicator.setVisibility(View.INVISIBLE);
        mAdapter.setData(teams);

        // A value of -1 means nothing to preselect; convertToInt also returns -1 for text that
        // does not parse.
        int selectedTeamId = -1;
        boolean displayAlreadyQualified = false;
        if (!mSession.hasFavoriteTeam()) {
            if (mSession.isUserLogged() && !TextUtils.isEmpty(mSession.getNationalTeam())) {
                selectedTeamId = convertToInt(mSession.getNationalTeam());
                displayAlreadyQualified = true;
            }
        } else {
            selectedTeamId = mSession.getFavoriteTeam().getId();
        }

        int selectedTeamPosition = -1;
        // A null list or a negative id skips the search; the first team with a matching id wins.
        if (selectedTeamId >= 0 && teams != null) {
            for (int i = 0; i < teams.size(); i++) {
                if (teams.get(i).getId() == selectedTeamId) {
                    selectedTeamPosition = i;
                    break;
                }
            }
        }

        // Passed even when -1, which leaves no item selected.
        mAdapter.setSelectedPosition(selectedTeamPosition);
        // The snackbar is only shown on the national-team path; a stored favorite that is missing
        // from the list shows nothing.
        if (selectedTeamPosition < 0 && displayAlreadyQualified) {
            displayAlreadyQualified();
        }

        if (selectedTeamPosition >= 0) {
            mRecyclerView.scrollToPosition(selectedTeamPosition);
        }

    }

    private void displayAlreadyQualified() {
        Snackbar snackbar = Snackbar.make(mRecyclerView, R.string.favorite_team_not_qualified, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.grey_light));
        snackbar.show();
    }

    /**
     * Turns the session's national team text into an id; "abc" logs and returns -1, while "-5"
     * parses to -5 and is then rejected by the selectedTeamId >= 0 check.
     */
    private int convertToInt(final String value) {
        int team = -1;

        try {
            team = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            Log.d(TAG, "wrong session favorite team " + ex.getMessage());
        }

        return team;
    }

    /**
     * A selected team is stored as the favorite, and no selection clears it; the activity closes
     * either way.
     */
    private void saveAndFinish() {
        Team team = mAdapter.getSelectedTeam();
        if (team != null) {
            mSession.setFavoriteTeam(this, team);
        } else {
            mSession.clearFavoriteTeam(this);
        }

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The up arrow closes the screen without saving, so the stored favorite stays as it
            // was.
            case android.R.id.home: {
                finish();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }

        return result;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // The selection must change first, because saveAndFinish reads the selected team back from
        // the adapter.
        mAdapter.setSelectedPosition(position);
        saveAndFinish();
    }

    /**
     * Long presses do nothing on this screen.
     */
    @Override
    public void onItemLongPress(final View view, final int position) {

    }

}
