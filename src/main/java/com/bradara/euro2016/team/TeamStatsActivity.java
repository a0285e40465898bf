/*
 * Shows one of three team-stat lists (attacking, performance or defending) for a parcelled
 * TeamStats. Each static starter puts the type and the stats into the intent. onCreate rejects a
 * missing intent, missing extras or either missing key, then uses the type to choose both the
 * toolbar title and the adapter. Both of those choices throw for a type outside the three.
 */
package com.bradara.euro2016.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.matchcenter.model.TeamStats;

public class TeamStatsActivity extends BaseUpActivity {

	private static final String EXTRA_TEAM_STATS_TYPE = "EXTRA_TEAM_STATS_TYPE";
	private static final String EXTRA_TEAM_STATS = "EXTRA_TEAM_STATS";

	/**
	 * Values stored under EXTRA_TEAM_STATS_TYPE; getActivityTitle and createAdapter switch on
	 * them.
	 */
	public static final int TYPE_ATTACKING = 0;
	public static final int TYPE_PERFORMANCE = 1;
	public static final int TYPE_DEFENDING = 2;

	private int mTeamStatsType;

	/**
	 * The three starters differ only in the type constant they store.
	 */
	public static void startForAttackingStats(Context context, TeamStats teamStats) {
		Intent intent = new Intent(context, TeamStatsActivity.class);
		intent.putExtra(EXTRA_TEAM_STATS_TYPE, TYPE_ATTACKING);
		intent.putExtra(EXTRA_TEAM_STATS, teamStats);
		context.startActivity(intent);
	}

	public static void startForPerformanceStats(Context context, TeamStats teamStats) {
		Intent intent = new Intent(context, TeamStatsActivity.class);
		intent.putExtra(EXTRA_TEAM_STATS_TYPE, TYPE_PERFORMANCE);
		intent.putExtra(EXTRA_TEAM_STATS, teamStats);
		context.startActivity(intent);
	}

	public static void startForDefendingStats(Context context, TeamStats teamStats) {
		Intent intent = new Intent(context, TeamStatsActivity.class);
		intent.putExtra(EXTRA_TEAM_STATS_TYPE, TYPE_DEFENDING);
		intent.putExtra(EXTRA_TEAM_STATS, teamStats);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only key presence is checked here, so a stored type such as 5 passes this point and
		// fails later.
		if (getIntent() == null || getIntent().getExtras() == null
				|| !getIntent().getExtras().containsKey(EXTRA_TEAM_STATS)
				|| !getIntent().getExtras().containsKey(EXTRA_TEAM_STATS_TYPE)) {
			throw new IllegalArgumentException("invalid param");
		}
		TeamStats teamStats = getIntent().getParcelableExtra(EXTRA_TEAM_STATS);
		mTeamStatsType = getIntent().getExtras().getInt(EXTRA_TEAM_STATS_TYPE);

		// One layout and one toolbar serve all three types.
		setContentView(R.layout.activity_team_attacking_stats);

		Toolbar toolbar = (Toolbar) findViewById(R.id.activity_team_attacking_stats_toolbar);
		initActionBar(toolbar);
		// When an action bar exists, getActivityTitle runs first, so an unknown type throws there
		// before createAdapter is reached; without an action bar, createAdapter is where it
		// throws.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getActivityTitle());
		}

		RecyclerView recycler = (RecyclerView) findViewById(R.id.activity_team_attacking_stats_recycler);
		recycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
		recycler.setAdapter(createAdapter(teamStats));
	}

	@StringRes
	public int getActivityTitle() {
		switch (mTeamStatsType) {
			case TYPE_ATTACKING:
				return R.string.stats_hub_attacking;
			case TYPE_PERFORMANCE:
				return R.string.matchcenter_stats_performance;
			case TYPE_DEFENDING:
				return R.string.matchcenter_stats_defending;
		}
		throw new IllegalArgumentException("Invalid stats type");
	}

	/**
	 * Each branch builds its own adapter type and hands it the same TeamStats read in onCreate.
	 */
	private RecyclerView.Adapter createAdapter(TeamStats teamStats) {
		switch (mTeamStatsType) {
			case TYPE_ATTACKING:
				AttackingStatsAdapter adapter = new AttackingStatsAdapter();
				adapter.setTeamStats(teamStats);
				return adapter;
			case TYPE_PERFORMANCE:
				PerformanceStatsAdapter performanceAdapter = new PerformanceStatsAdapter();
				performanceAdapter.setTeamStats(teamStats);
				return performanceAdapter;
			case TYPE_DEFENDING:
				DefendingStatsAdapter defendingAdapter = new DefendingStatsAdapter();
				defendingAdapter.setTeamStats(teamStats);
				return defendingAdapter;
		}
		throw new IllegalArgumentException("Invalid stats type");
	}
}
