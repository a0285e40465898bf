/*
 * Lists a cup round's teams in a three-column grid and opens the chosen team's page. onCreate
 * builds the views and grid, then starts one network request for the teams of the cup, season and
 * round given by InitConfig. The request runs through the shared scheduler and error transformers
 * and is mapped to a team list before TeamsDataSubscriber receives it. onDataReceived fades the
 * loader out and hands the list to a FadeOutAnimatorListener. The request's Subscription is kept
 * so onDestroy can release it.
 */
package com.bradara.euro2016.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Team;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.team.ui.TeamClickListener;
import com.bradara.euro2016.utils.AnalyticsTracker;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class SelectTeamActivity extends CustomFontActivity implements TeamClickListener {
    private static final String TAG = SelectTeamActivity.class.getSimpleName();

    View mProgressIndicator;
    RecyclerView mRecyclerView;
    TeamListAdapter mAdapter;

    private SessionManager mSession;

    private InitConfig mInitConfig;

    /**
     * Holds the in-flight teams request from retrieveTeamsData until onDestroy releases it.
     */
    Subscription mDataSubscription;

    /**
     * Takes no extras, so the list always comes from the round in the current init config.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection);

        mSession = SessionManager.getInstance(this);
        // Must be set before retrieveTeamsData, which reads the cup, season and round ids from it.
        mInitConfig = ConfigProvider.getInitConfig(this);

        mProgressIndicator = findViewById(R.id.team_list_loader_indicator);
        mRecyclerView = (RecyclerView) findViewById(R.id.team_selection_recycler);

        initActionBar((Toolbar) findViewById(R.id.activity_team_selection_toolbar));
        // The adapter exists before the request starts, so the grid is ready before any data can
        // come back.
        initializeRecycler();
        retrieveTeamsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this, "teamlist");
    }

    private void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(R.string.team_select);
        }
    }

    private void initializeRecycler() {
        // Three columns that scroll vertically, not reversed; for example, 24 teams fill 8 rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        mAdapter = new TeamListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Grid clicks come back to onTeamClicked on this activity.
        mAdapter.setListener(this);
    }

    private void retrieveTeamsData() {
        // The subscription is stored so the request can be cancelled when the activity is
        // destroyed.
        mDataSubscription = ApiProvider.getApi(this).getTeams(mInitConfig.getCupId(), mInitConfig.getCupSeasonId(),
                mInitConfig.getRoundId())
                .compose(ObservableTransformers.SCHEDULER_TRANSFORMER)
                .compose(ObservableTransformers.ERROR_TRANSFORMER)
                .map(ArticleMappers.TEAMS_TO_LIST)
                .subscribe(onTeamsDataRetrieved());
    }

    @Override
    protected void onDestroy() {
        // Releases the request before teardown, so the subscriber is not left holding this
        // activity.
        ObservableTransformers.unsubscribe(mDataSubscription);
        super.onDestroy();
    }

    private Subscriber<ArrayList<Team>> onTeamsDataRetrieved() {
        return new TeamsDataSubscriber(this);
    }

    /**
     * Package-private so other classes in this package can call it; the loader fades to alpha 0
     * and the received list goes to a FadeOutAnimatorListener.
     */
    final void onDataReceived(ArrayList<Team> data) {
        mProgressIndicator.animate().alpha(0).setListener(new FadeOutAnimatorListener(this, data));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of opening a parent screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onTeamClicked(Team team) {
        TeamActivity.start(this, team);
    }
}
