/*
 * Shows tournament-wide figures: total goals, goals per match, minutes per goal, goal counts per
 * match-time interval, and a pie chart with the matches-played count in its centre. init inflates
 * the layout, caches every text view, and builds the chart's centre view and fixed slice data
 * once. setTournament then only writes values, so it can be called repeatedly with new stats.
 * Unlike the team and player cards, it does not extend OverviewView and has no listener.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.model.TournamentStats;

import java.util.Locale;

public class OverviewTournamentView extends FrameLayout {


    /**
     * Rounds to one decimal in the default locale. For example, 2.16 becomes "2.2", or "2,2" in a
     * locale that uses a decimal comma.
     */
    private static final String FORMAT_GOAL_PER_MATCH = "%.1f";
    /**
     * Joins the whole minutes and the localized minute string with no space between them.
     */
    private static final String FORMAT_GOAL_EVERY = "%d%s";

    private TextView mGoalsScoredSoFar;
    private TextView mGoalPerMatch;
    private TextView mOneGoalEvery;

    private TextView mMinute1_15;
    private TextView mMinute16_30;
    private TextView mMinute31_45;
    private TextView mMinute45_more;
    private TextView mMinute45_60;
    private TextView mMinute61_75;
    private TextView mMinute76_90;
    private TextView mMinute90_more;

    private PieChartView mPieChart;

    private TextView mMatchesPlayed;

    public OverviewTournamentView(Context context) {
        super(context);
        init(context, null);
    }

    public OverviewTournamentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OverviewTournamentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverviewTournamentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.overview_tournament_view, this, true);
        // Replaces any layout params with full width and content height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The selector drawable is drawn over the children as the FrameLayout foreground.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));

        mGoalsScoredSoFar = (TextView) findViewById(R.id.goals_scored_so_far);
        mGoalPerMatch = (TextView) findViewById(R.id.goals_per_match);
        mOneGoalEvery = (TextView) findViewById(R.id.one_goal_every);

        mMinute1_15 = ((TextView) findViewById(R.id.minute_1_15));
        mMinute16_30 = ((TextView) findViewById(R.id.minute_16_30));
        mMinute31_45 = ((TextView) findViewById(R.id.minute_31_45));
        mMinute45_more = ((TextView) findViewById(R.id.minute_45_more));
        mMinute45_60 = ((TextView) findViewById(R.id.minute_45_60));
        mMinute61_75 = ((TextView) findViewById(R.id.minute_61_75));
        mMinute76_90 = ((TextView) findViewById(R.id.minute_76_90));
        mMinute90_more = ((TextView) findViewById(R.id.minute_90_more));

        mPieChart = ((PieChartView) findViewById(R.id.overview_tournament_pie_chart));
        mPieChart.setLabelStyle(R.style.StatHubTournamentPieChartLabel);

        // The view is inflated with no parent, so the XML layout params of its root are dropped.
        // The next line supplies wrap-content params before the view is handed to the chart.
        View centeredView = LayoutInflater.from(getContext()).inflate(R.layout.overview_tournament_centeredpie_chart_view, null);
        centeredView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This text view lives in the centre view, not in this view's inflated layout, so it is
        // looked up on centeredView.
        mMatchesPlayed = ((TextView) centeredView.findViewById(R.id.matches_played));
        mPieChart.setCenteredView(centeredView);

        Resources res = getResources();

        // The slice weights are fixed here, total 51, and do not change with the stats.
        PieChartData pieChartData = new PieChartData();
        pieChartData.addSlice(res.getString(R.string.group_stage), 36);
        pieChartData.addSlice(res.getString(R.string.round_16_abbrev), 8);
        pieChartData.addSlice(res.getString(R.string.quarter_final_abbrev), 4);
        pieChartData.addSlice(res.getString(R.string.semi_final_abbrev), 2);
        pieChartData.addSlice(res.getString(R.string.final_abbrev), 1);
        mPieChart.setData(pieChartData);
    }

    public void setTournament(TournamentStats tournamentStats) {
        mGoalsScoredSoFar.setText(String.valueOf(tournamentStats.getGoalsScored()));
        mGoalPerMatch.setText(String.format(Locale.getDefault(), FORMAT_GOAL_PER_MATCH, tournamentStats.getGoalsPerMatch()));
        // The cast truncates rather than rounds. For example, 87.9 minutes per goal shows as 87
        // followed by the minute string.
        mOneGoalEvery.setText(String.format(Locale.getDefault(), FORMAT_GOAL_EVERY, (int) tournamentStats.getMinutesPerGoal(), getResources().getString(R.string.minute)));

        mMinute1_15.setText(String.valueOf(tournamentStats.getMinute1_15()));
        mMinute16_30.setText(String.valueOf(tournamentStats.getMinute16_30()));
        mMinute31_45.setText(String.valueOf(tournamentStats.getMinute31_45()));
        mMinute45_more.setText(String.valueOf(tournamentStats.getMinute45_more()));
        mMinute45_60.setText(String.valueOf(tournamentStats.getMinute45_60()));
        mMinute61_75.setText(String.valueOf(tournamentStats.getMinute61_75()));
        mMinute76_90.setText(String.valueOf(tournamentStats.getMinute76_90()));
        mMinute90_more.setText(String.valueOf(tournamentStats.getMinute90_more()));

        mMatchesPlayed.setText(String.valueOf(tournamentStats.getMatchesPlayed()));
        // The chart receives the raw matches-played count rather than a fraction; the slice
        // weights set in init total 51.
        mPieChart.setCurrentCompletion(tournamentStats.getMatchesPlayed());
    }
}
