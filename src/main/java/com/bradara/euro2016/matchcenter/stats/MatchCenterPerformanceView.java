/*
 * Compares home and away team performance on a card: possession and pass completion as pie charts,
 * plus attempted passes, completed passes and distance run as text. init inflates the layout,
 * finds every child view and loads the distance unit string, all skipped in edit mode. setData
 * fills each side from MatchStats, treating the teams independently, so a missing side is blanked
 * while the other still shows. One reused span builder and one static size span format both
 * distance labels.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.math.PercentageCalculator;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.matchcenter.model.MatchStats;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

/**
 * View that displays the performance stuff for the home and away teams.
 */
public class MatchCenterPerformanceView extends CardView {

    /**
     * Shrinks text to 40% of its normal size. It is static, so every instance of this view shares
     * the one span object.
     */
    private static final RelativeSizeSpan sSizeSpan = new RelativeSizeSpan(0.4f);

    private PieChartView mPossessionHome;
    private TextView mTotalPassHome;
    private TextView mCompletedHome;
    private PieChartView mPassHome;
    private TextView mDistanceHome;

    private PieChartView mPossessionAway;
    private TextView mTotalPassAway;
    private PieChartView mPassAway;
    private TextView mCompletedAway;
    private TextView mDistanceAway;

    /**
     * Reused for both distance labels; it is cleared before each one is built.
     */
    private SpannableStringBuilder mSpan = new SpannableStringBuilder();

    /**
     * Unit text appended under the distance; loaded in init, so it stays null in edit mode.
     */
    private String mUnitKm;

    public MatchCenterPerformanceView(final Context context) {
        super(context);
        init(context);
    }

    public MatchCenterPerformanceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterPerformanceView(final Context context, final AttributeSet attrs,
                                      final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Init the view.
     *
     * @param context Context
     */
    private void init(final Context context) {

        // In the layout editor nothing is inflated, so every view field stays null.
        if (!isInEditMode()) {

            // Disable corner radius
            setRadius(0L);

            final Resources resources = context.getResources();
            final int cardElevation =
                    resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation);
            setCardElevation(cardElevation);

            final LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.matchcenter_stats_performance_view, this);

            mPossessionHome =
                    (PieChartView)findViewById(R.id.matchcenter_stats_performance_possession_home);
            mPossessionAway =
                    (PieChartView)findViewById(R.id.matchcenter_stats_performance_possession_away);

            mPassHome = (PieChartView)findViewById(R.id.matchcenter_stats_performance_pass_home);
            mPassAway = (PieChartView)findViewById(R.id.matchcenter_stats_performance_pass_away);

            mTotalPassHome =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_pass_total_home);
            mTotalPassAway =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_pass_total_away);

            mCompletedHome =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_completed_home);
            mCompletedAway =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_completed_away);

            mDistanceHome =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_distance_home);
            mDistanceAway =
                    (TextView)findViewById(R.id.matchcenter_stats_performance_distance_away);

            final FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
            setLayoutParams(params);

            // Load resources
            mUnitKm = resources.getString(R.string.unit_km);
        }
    }

    /**
     * Set the data for the view.
     *
     * @param matchStats MatchStats
     */
    public void setData(final MatchStats matchStats) {

        // A null MatchStats leaves everything shown by the previous call unchanged.
        if (matchStats != null) {

            // Possession
            int total = 0;
            // Combined possession is taken only when both sides are present; otherwise total stays
            // 0.
            if (matchStats.home != null && matchStats.away != null) {
                total = matchStats.home.ballPossession + matchStats.away.ballPossession;
            }
            // Total is forced to 1 so the possession charts never get a zero whole; with 0 and 0
            // possession both charts get value 0 of 1.
            if (total == 0) {
                total = 1;
            }

            // Set the Home data
            if (matchStats.home != null) {

                // Example: home 55 and away 45 give a total of 100, so this chart gets 55 out of
                // 100 with a label from formatPercentage(55, 100).
                mPossessionHome.setData(
                        PercentageCalculator.formatPercentage(matchStats.home.ballPossession, total),
                        total,
                        new float[]{matchStats.home.ballPossession});

                // The chart's whole is the attempted passes, replaced by 1 when zero;
                // formatPercentage still gets the raw attempt count. Example: 420 completed of 500
                // attempted gives value 420 out of 500.
                mPassHome.setData(
                        PercentageCalculator.formatPercentage(matchStats.home.passesCompleted,
                                matchStats.home.passesAttempted),
                        matchStats.home.passesAttempted == 0 ? 1 : matchStats.home.passesAttempted,
                        new float[]{matchStats.home.passesCompleted});

                setText(mTotalPassHome, matchStats.home.passesAttempted);
                setText(mCompletedHome, matchStats.home.passesCompleted);

                // A distance is shown only when it is positive; zero or negative shows "-".
                if (matchStats.home.run > 0) {
                    mSpan.clear();
                    mSpan.append(String.valueOf(matchStats.home.run))
                            .append("\n")
                            .append(mUnitKm);

                    // The span covers the last two characters of the builder, which come from the
                    // unit string appended last, so the unit appears smaller beneath the number.
                    mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mDistanceHome.setText(mSpan);
                } else {
                    mDistanceHome.setText("-");
                }

                // Restores these views in case an earlier call with no home stats made them
                // INVISIBLE.
                setVisibility(mTotalPassHome, VISIBLE);
                setVisibility(mCompletedHome, VISIBLE);
                setVisibility(mDistanceHome, VISIBLE);

            } else {

                // No stats, we hide the data
                setVisibility(mTotalPassHome, INVISIBLE);
                // INVISIBLE rather than GONE keeps the views' space, so the layout does not shift
                // when one side has no data.
                setVisibility(mCompletedHome, INVISIBLE);
                setVisibility(mDistanceHome, INVISIBLE);

                // Replaces any earlier chart data with a zero value of 1 and no label, so values
                // from a previous match do not remain.
                mPossessionHome.setData(null, 1f, new float[]{0f});
                mPassHome.setData(null, 1f, new float[]{0f});
            }

            // Set the Away data
            if (matchStats.away != null) {

                // Uses the same total as the home chart, so both possession charts share one
                // whole, for example 45 of 100 beside 55 of 100.
                mPossessionAway.setData(
                        PercentageCalculator.formatPercentage(matchStats.away.ballPossession, total),
                        total,
                        new float[]{matchStats.away.ballPossession});

                // Away pass chart, following the same zero-attempts rule as the home side.
                mPassAway.setData(
                        PercentageCalculator.formatPercentage(matchStats.away.passesCompleted,
                                matchStats.away.passesAttempted),
                        matchStats.away.passesAttempted == 0 ? 1 : matchStats.away.passesAttempted,
                        new float[]{matchStats.away.passesCompleted});

                setText(mTotalPassAway, matchStats.away.passesAttempted);
                setText(mCompletedAway, matchStats.away.passesCompleted);

                // The same positive-only distance rule as for the home side, rebuilding the shared
                // builder.
                if (matchStats.away.run > 0) {
                    mSpan.clear();
                    mSpan.append(String.valueOf(matchStats.away.run))
                            .append("\n")
                            .append(mUnitKm);

                    mSpan.setSpan(sSizeSpan, mSpan.length() - 2, mSpan.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mDistanceAway.setText(mSpan);
                } else {
                    mDistanceAway.setText("-");
                }

                // Undoes any INVISIBLE left by an earlier call with no away stats.
                setVisibility(mTotalPassAway, VISIBLE);
                setVisibility(mCompletedAway, VISIBLE);
                setVisibility(mDistanceAway, VISIBLE);

            } else {

                // No stats, we hide the data
                setVisibility(mTotalPassAway, INVISIBLE);
                setVisibility(mCompletedAway, INVISIBLE);
                setVisibility(mDistanceAway, INVISIBLE);

                // Clears the away charts with a zero value of 1 and no label, as done for the home
                // side.
                mPossessionAway.setData(null, 1f, new float[]{0f});
                mPassAway.setData(null, 1f, new float[]{0f});
            }

        }
    }

    /**
     * Set a text value on a textview.
     *
     * @param text TextView
     * @param value Value
     */
    private void setText(final TextView text, final int value) {
        // Skips views that were never found, such as in edit mode where init looks nothing up.
        if (text != null) {
            text.setText(StringUtils.toString(value));
        }
    }

    /**
     * Set the visibility on a view.
     *
     * @param view View
     * @param visibility Visibility
     */
    private void setVisibility(final View view, final int visibility) {
        // Null check for the same reason as setText, so calls made before the views exist are
        // ignored.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
