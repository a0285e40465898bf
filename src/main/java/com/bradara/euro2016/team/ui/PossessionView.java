/*
 * Card for ball possession: a pie chart of the possession percentage, the number of possession
 * instances, and possession time in minutes. The constructors inflate the layout and cache its
 * three child views. setStats fills them from a TeamStats, formatting both possession figures as
 * whole numbers.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.PercentCalculator;
import com.bradara.euro2016.matchcenter.model.TeamStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

public class PossessionView extends FrameLayout {

    /**
     * Both patterns drop decimals; unlike in PerformanceView, the values here go to
     * PercentCalculator.format without a Math.round first.
     */
    private static final String FORMAT_BALL_POSSESSION = "%.0f";
    private static final String FORMAT_BALL_POSSESSION_TIME = "%.0f";

    private PieChartView mBallPossessionPieChart;
    private TextView mInstancesOfPossession;
    private TextView mBallPossessionTime;

    public PossessionView(Context context) {
        super(context);
        initialize(context, null);
    }

    public PossessionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public PossessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PossessionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.team_possession_view, this, true);

        mBallPossessionPieChart = (PieChartView) findViewById(R.id.team_possession_pie_chart);
        mBallPossessionTime = (TextView) findViewById(R.id.possession_view_ball_possession_time);
        mInstancesOfPossession = (TextView) findViewById(R.id.possession_view_instances_of_possession);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * stats must be non-null. The chart is drawn on a fixed scale of 100 with ballPossession as
     * its value, so possession is treated as a 0 to 100 percentage; the label is the same number,
     * formatted.
     */
    public void setStats(TeamStats stats) {
        mBallPossessionPieChart.setData(PercentCalculator.format(getContext(),stats.ballPossession, FORMAT_BALL_POSSESSION,
                    R.style.StatsBoldValue, R.style.StatsUnit), null, 100f, stats.ballPossession);
        // Set as plain text without styling spans, unlike the two formatted figures.
        mInstancesOfPossession.setText(String.valueOf(stats.instancesofpossession));
        // Uses the overload with a unit string, passing " min" with the whole-number time.
        mBallPossessionTime.setText(
                PercentCalculator.format(getContext(), stats.ballPossessionTime, FORMAT_BALL_POSSESSION_TIME, " min",
                        R.style.StatsBoldValue, R.style.StatsUnit));
    }

}
