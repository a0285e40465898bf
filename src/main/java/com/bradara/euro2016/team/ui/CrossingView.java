/*
 * Card showing a team's crossing. A pie chart shows the completion rate, and two labels show
 * attempted and completed crosses; setStats fills all of them from one TeamStats.
 * PercentCalculator builds the chart's label from the completion value, using a no-decimals format
 * and two text styles.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.PercentCalculator;
import com.bradara.euro2016.matchcenter.model.TeamStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

/**
 * Crossing Layout
 */
public class CrossingView extends FrameLayout {

    private PieChartView mCrossCompletionPieChart;
    private TextView mAttemptedCrosses;
    private TextView mCompletedCrosses;

    /**
     * Zero decimals, so a completion of 37.6 shows as "38".
     */
    private static final String FORMAT_CROSS_COMPLETION = "%.0f";

    public CrossingView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CrossingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CrossingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public CrossingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * The lookups need the layout inflated into this frame first; attrs is not read.
     */
    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.team_crossing_view, this, true);
        mCrossCompletionPieChart = (PieChartView) findViewById(R.id.team_total_attempts_pie_chart);
        mAttemptedCrosses = (TextView) findViewById(R.id.total_attempts_view_attempted_crosses);
        mCompletedCrosses = (TextView) findViewById(R.id.total_attempts_view_completed_crosses);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setStats(TeamStats stats) {
        // The completion value is passed twice: once formatted into the styled label, and once raw
        // beside 100.0F as chart data; the second argument is null.
        mCrossCompletionPieChart.setData(PercentCalculator.formatStyledValue(getContext(), stats.crossesCompletion, FORMAT_CROSS_COMPLETION,
                R.style.StatsBoldValue, R.style.StatsUnit), null, 100.0F, stats.crossesCompletion);
        // Counts appear as plain text; stats must not be null.
        mCompletedCrosses.setText(String.valueOf(stats.crossesCompleted));
        mAttemptedCrosses.setText(String.valueOf(stats.crossesAttempted));
    }
}
