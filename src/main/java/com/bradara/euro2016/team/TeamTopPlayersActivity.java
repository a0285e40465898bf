/*
 * Shows a team's top players for each stat. start() puts the team id into the launching Intent.
 * onCreate reads the id back and passes it, with a fixed list of stat filters, to a
 * TopPlayersStatsView. That view reports taps back through onRankingViewClick, which opens a
 * detailed ranking screen. The activity cannot run without the team id extra.
 */
package com.bradara.euro2016.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.statshub.RankingStatsActivity;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.statshub.ui.RankingView;
import com.bradara.euro2016.statshub.ui.RankingViewClickListener;
import com.bradara.euro2016.team.ui.TopPlayersStatsView;

/**
 * Activity that displays only the top player stats
 */
public class TeamTopPlayersActivity extends BaseUpActivity implements RankingViewClickListener {

    /**
     * Intent extra key written by start() and read by onCreate, so both sides must use this same
     * constant.
     */
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    /**
     * The stats ranked on this screen, each a data key paired with its label resource; only the
     * passes-completion entry passes two more constructor arguments.
     */
    private static final StatFilter KEYS_FILTER_GOALS[] = {
            new StatFilter("goalsScored", R.string.goals_scored),
            new StatFilter("assist", R.string.assists),
            new StatFilter("totalAttempts", R.string.total_attempts),
            new StatFilter("recoveredBalls", R.string.stat_recovered_balls),
            new StatFilter("passesCompletion", R.string.passes_completion, 1, false),
            new StatFilter("topSpeed", R.string.stat_top_speed),
            new StatFilter("clearancesCompleted", R.string.stat_clearances),
            new StatFilter("distanceCovered", R.string.distance_covered),
            new StatFilter("tackleCompleted", R.string.stat_tackles)
    };

    /**
     * The team id travels as a long extra, and onCreate refuses to run without it.
     */
    public static void start(Context context, long teamId) {
        Intent intent = new Intent(context, TeamTopPlayersActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long teamId;
        // Any missing link in this chain, including an absent key, ends in
        // IllegalArgumentException before any layout is set, so the screen never shows without a
        // team id.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(EXTRA_TEAM_ID)) {
            teamId = getIntent().getExtras().getLong(EXTRA_TEAM_ID);
        } else {
            throw new IllegalArgumentException("invalid param");
        }
        setContentView(R.layout.activity_team_top_players);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_top_players_toolbar);
        initActionBar(toolbar);

        // The view gets its team id, click listener and filter list here; taps on its rankings
        // come back to this activity.
        TopPlayersStatsView statsView = (TopPlayersStatsView) findViewById(R.id.activity_top_players_stats_view);
        statsView.setTeamId(teamId);
        statsView.setListener(this);
        statsView.setStatsKeysFilter(KEYS_FILTER_GOALS);
        // The null check covers the case where initActionBar installed no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.top_players);
        }
    }

    @Override
    public void onRankingViewClick(RankingView view) {
        // Forwards the tapped ranking's filter and its player stat lists unchanged to the detail
        // screen.
        RankingStatsActivity.startForPlayers(this, view.getFilter(), view.getPlayerStatLists());
        // Must directly follow the start call, because the override applies to the activity switch
        // just requested.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onShareButtonClick(RankingView view) {
    }

}
