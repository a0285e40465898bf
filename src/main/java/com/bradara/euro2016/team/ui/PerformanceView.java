/*
 * Shows a team's passing figures: a completion pie chart, attempted and completed counts, and the
 * share of completed passes that were short, medium and long, each as text and as a bar.
 * Construction inflates the layout and caches its child views. setStats then fills them, with
 * getPercent turning each pass type into a percentage of completed passes and toPercentFormat
 * rendering it as a whole number. The whole card is clickable with a press selector, and a click
 * hands the last stats given to setStats to the registered listener.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.PercentCalculator;
import com.bradara.euro2016.matchcenter.model.TeamStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;
import com.bradara.euro2016.matchcenter.ui.SimpleHorizontalBarView;

public class PerformanceView extends FrameLayout implements View.OnClickListener {

    /**
     * Whole-number pattern; toPercentFormat rounds with Math.round before formatting, so no
     * decimals ever reach it.
     */
    private static final String FORMAT_PASS_COMPLETION = "%.0f";
    private PieChartView mPieChart;
    private TextView mPassingAttempted;
    private TextView mPassingCompleted;
    private TextView mPassingShort;
    private TextView mPassingMedium;
    private TextView mPassingLong;

    /**
     * Last stats passed to setStats, kept so a click can forward them; null until setStats has
     * been called.
     */
    private TeamStats mStats;
    private PerformanceStatsListener mListener;
    private View mButton;

    private SimpleHorizontalBarView mPassingShortBar;
    private SimpleHorizontalBarView mPassingMediumBar;
    private SimpleHorizontalBarView mPassingLongBar;

    public PerformanceView(Context context) {
        super(context);
        initialize(context, null);
    }

    public PerformanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public PerformanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PerformanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Inflates with attachToRoot true so the layout's views become children of this
        // FrameLayout and the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.team_performance_view, this, true);
        // Full width and content height for instances created in code; when a parent inflates this
        // view from XML, it applies its own layout params after construction, and those replace
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPieChart = (PieChartView) findViewById(R.id.team_pass_completion_pie_chart);
        mPassingAttempted = (TextView) findViewById(R.id.team_passing_passes_attempted);
        mPassingCompleted = (TextView) findViewById(R.id.team_passing_passes_completed);
        mPassingShort = (TextView) findViewById(R.id.team_passing_short);
        mPassingMedium = (TextView) findViewById(R.id.team_passing_medium);
        mPassingLong = (TextView) findViewById(R.id.team_passing_long);
        mButton = findViewById(R.id.performance_view_action_button);

        mPassingShortBar = (SimpleHorizontalBarView) findViewById(R.id.team_passing_short_bar);
        mPassingMediumBar = (SimpleHorizontalBarView) findViewById(R.id.team_passing_medium_bar);
        mPassingLongBar = (SimpleHorizontalBarView) findViewById(R.id.team_passing_long_bar);

        // The selector is drawn as a foreground over the whole card to give press feedback;
        // hideButton clears it again.
        Drawable selector = ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content);
        setForeground(selector);
        setOnClickListener(this);
    }

    public void setStats(TeamStats stats) {
        mStats = stats;
        // stats must be non-null. The label is the rounded completion, while the raw
        // passesCompletion is the chart value on a fixed scale of 100.
        mPieChart.setData(toPercentFormat(stats.passesCompletion),null,100f,stats.passesCompletion);
        mPassingAttempted.setText(String.valueOf(stats.passesAttempted));
        mPassingCompleted.setText(String.valueOf(stats.passesCompleted));
        // Each pass type is a share of completed passes, not of attempted ones: 150 short passes
        // out of 400 completed gives 37.5, shown as 38 and drawn on a bar whose maximum is 100.
        float shortPercent = getPercent(stats.shortPassesCompleted, stats.passesCompleted);
        mPassingShort.setText(toPercentFormat(shortPercent));
        mPassingShortBar.setValue(100f, shortPercent);

        float mediumPercent = getPercent(stats.mediumPassesCompleted, stats.passesCompleted);
        mPassingMedium.setText(toPercentFormat(mediumPercent));
        mPassingMediumBar.setValue(100f, mediumPercent);

        float longPercent =  getPercent(stats.longPassesCompleted, stats.passesCompleted);
        mPassingLong.setText(toPercentFormat(longPercent));

        mPassingLongBar.setValue(100f, longPercent);
    }

    /**
     * Math.round turns 37.5 into 38 before the "%.0f" pattern and the two text styles are passed
     * to PercentCalculator.format.
     */
    private SpannableStringBuilder toPercentFormat(float percent) {
        return PercentCalculator.format(getContext(), Math.round(percent), FORMAT_PASS_COMPLETION, R.style.StatsBoldValue, R.style.StatsUnit);
    }

    /**
     * Returns current as a percentage of total, or 0 when total is 0, so a team with no completed
     * passes shows 0 instead of NaN or Infinity from the float division.
     */
    public float getPercent(int current, int total) {
        if (total == 0) {
            return 0;
        }
        return (((float) current) / total)*100;
    }

    public void setListener(PerformanceStatsListener listener) {
        mListener = listener;
    }

    /**
     * Forwards mStats, which is null if no stats were set yet; clicks do nothing until setListener
     * has supplied a listener.
     */
    @Override
    public void onClick(View v) {
        if(mListener != null) {
            mListener.onSeeMorePerformanceStatsRequested(mStats);
        }
    }

    /**
     * Only the action button and the press foreground change here; the click listener set in
     * initialize stays in place.
     */
    public void hideButton() {
        mButton.setVisibility(GONE);
        setForeground(null);
    }
}
