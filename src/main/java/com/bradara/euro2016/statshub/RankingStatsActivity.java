/*
 * Shows one stat ranking as a vertical list. Callers use startForPlayers or startForTeams, which
 * put the filter and one of two list extras into the intent. onCreate checks those extras, sets up
 * the list and fills the adapter from whichever list is present. It then titles the action bar
 * with the filter's label, so one activity serves every stat.
 */
package com.bradara.euro2016.statshub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.statshub.adapter.RankingStatsAdapter;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.statshub.model.TeamStats;

import java.util.ArrayList;
import java.util.List;

public class RankingStatsActivity extends BaseUpActivity {

    /**
     * The start methods put the filter key plus one of the two list keys, and onCreate requires
     * the filter key and at least one list key.
     */
    private final static String EXTRA_KEY_PLAYERS_STATS = "extra_key_players_stats";
    private final static String EXTRA_KEY_TEAMS_STATS = "extra_key_teams_stats";
    private final static String EXTRA_KEY_FILTER = "extra_key_filter";

    public static void startForPlayers(Context context, StatFilter filter, List<PlayerStatValue> stats) {
        Intent intent = new Intent(context, RankingStatsActivity.class);
        intent.putExtra(EXTRA_KEY_FILTER, filter);
        // The raw ArrayList cast means stats must be an ArrayList at runtime, or a
        // ClassCastException is thrown here. The list's elements travel as Parcelables.
        intent.putParcelableArrayListExtra(EXTRA_KEY_PLAYERS_STATS, (ArrayList) stats);
        context.startActivity(intent);
    }

    public static void startForTeams(Context context, StatFilter filter, List<TeamStats> stats) {
        Intent intent = new Intent(context, RankingStatsActivity.class);
        intent.putExtra(EXTRA_KEY_FILTER, filter);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TEAMS_STATS, (ArrayList) stats);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ranking_stats);

        // Fails fast with IllegalArgumentException when the activity is launched without the
        // filter or without either list. The reads below can therefore assume the needed extras
        // exist.
        if (getIntent() == null || getIntent().getExtras() == null ||
                !getIntent().getExtras().containsKey(EXTRA_KEY_FILTER) ||
                (!getIntent().getExtras().containsKey(EXTRA_KEY_PLAYERS_STATS) &&
                        !getIntent().getExtras().containsKey(EXTRA_KEY_TEAMS_STATS))) {
            throw new IllegalArgumentException("missing params");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_ranking_stats_toolbar);
        initActionBar(toolbar);

        // populate list
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_ranking_stats_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        RankingStatsAdapter adapter = new RankingStatsAdapter();
        recyclerView.setAdapter(adapter);

        StatFilter filter = getIntent().getParcelableExtra(EXTRA_KEY_FILTER);
        // If both list keys were present, the player list is shown and the team list is ignored.
        if (getIntent().getExtras().containsKey(EXTRA_KEY_PLAYERS_STATS)) {
            adapter.setPlayerStats(filter, getIntent().getParcelableArrayListExtra(EXTRA_KEY_PLAYERS_STATS));
        } else {
            adapter.setTeamStats(filter, getIntent().getParcelableArrayListExtra(EXTRA_KEY_TEAMS_STATS));
        }

        if (getSupportActionBar() != null) {
            // The label resource id comes back from the parcelled filter, so the title names the
            // same stat that was tapped.
            getSupportActionBar().setTitle(filter.getLabelStringRes());
        }
    }
}
