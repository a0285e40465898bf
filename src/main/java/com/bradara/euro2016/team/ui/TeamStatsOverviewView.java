/*
 * Flat card with three pie charts for wins, draws and losses, plus a matches-played count. init
 * styles the card, inflates the layout into it and gives it a bottom margin. setData then draws
 * each result count against matchesPlayed as the chart's maximum.
 */
package com.bradara.euro2016.team.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.model.TeamStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

public class TeamStatsOverviewView extends CardView {
	private PieChartView mDrawsChart;
	private PieChartView mWinChart;
	private PieChartView mLossesChart;
	private TextView mMatchesPlayed;
	public TeamStatsOverviewView(Context context) {
		super(context);
		init(context);
	}

	public TeamStatsOverviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TeamStatsOverviewView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	protected void init(Context context) {
		// In the layout editor nothing is inflated or styled, and the chart and text fields stay
		// null.
		if (isInEditMode()) {
			return;
		}
		// Zero radius gives square corners; the elevation is read from a dimension resource in
		// pixels.
		setRadius(0);
		Resources resources = context.getResources();
		setCardElevation(resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation));
		LayoutInflater.from(context).inflate(R.layout.team_stats_overview, this);

		mDrawsChart = (PieChartView) findViewById(R.id.stats_piechart_draws);
		mWinChart = (PieChartView) findViewById(R.id.stats_piechart_wins);
		mLossesChart = (PieChartView) findViewById(R.id.stats_piechart_losses);
		mMatchesPlayed = (TextView) findViewById(R.id.teamstats_matches_played_value);

		// A bottom margin of half the default padding separates stacked cards; these params hold
		// until a parent supplies its own.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
		setLayoutParams(params);
	}

	public void setData(TeamStats teamStats) {
		// A null bundle leaves the charts and the count as they were. For 3 wins in 5 matches, the
		// win chart gets label "3", maximum 5 and the single value 3, and draws and losses follow
		// the same pattern.
		if (teamStats != null) {
			mWinChart.setData(String.valueOf(teamStats.win),teamStats.matchesPlayed, new float[] {teamStats.win});
			mDrawsChart.setData(String.valueOf(teamStats.draw),teamStats.matchesPlayed, new float[] {teamStats.draw});
			mLossesChart.setData(String.valueOf(teamStats.loose),teamStats.matchesPlayed, new float[] {teamStats.loose});
			mMatchesPlayed.setText(String.valueOf(teamStats.matchesPlayed));
		}
	}

}
