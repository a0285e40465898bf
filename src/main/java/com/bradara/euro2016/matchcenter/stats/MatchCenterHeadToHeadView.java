/*
 * Shows the head-to-head record of the two teams: pie charts for home wins, draws and away wins,
 * the goals each side scored, and the number of previous games. init inflates the layout and finds
 * the views only outside the layout editor. setData fills them from a HeadToHeadItem, so it relies
 * on init having run outside edit mode. Each chart gets its count as label, the previous-match
 * count as its whole, and a one-value array.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.model.HeadToHeadItem;
import com.bradara.euro2016.matchcenter.ui.PieChartView;

/**
 * Component that displays the Head to Head item.
 */
public class MatchCenterHeadToHeadView extends CardView {

    /**
     * Set in init only outside edit mode; in an editor preview they stay null.
     */
    private PieChartView mDrawsChart;
    private PieChartView mWinChart;
    private PieChartView mLossesChart;
    private TextView mHomeGoals;
    private TextView mAwayGoals;
    private TextView mPreviousGames;

    public MatchCenterHeadToHeadView(final Context context) {
        super(context);
        init(context);
    }

    public MatchCenterHeadToHeadView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterHeadToHeadView(final Context context, final AttributeSet attrs,
                                     final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Init the view.
     *
     * @param context Context
     */
    protected void init(final Context context) {

        // In the layout editor the styling, inflation and lookups are all skipped, leaving an
        // empty card.
        if (!isInEditMode()) {
            // Disable corner radius
            setRadius(0L);

            final Resources resources = context.getResources();
            final int cardElevation =
                    resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation);
            setCardElevation(cardElevation);

            final LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.matchcenter_stats_head_to_head, this);

            mDrawsChart = (PieChartView)findViewById(R.id.stats_piechart_draws);
            mWinChart = (PieChartView)findViewById(R.id.stats_piechart_wins);
            mLossesChart = (PieChartView)findViewById(R.id.stats_piechart_losses);
            mHomeGoals = (TextView)findViewById(R.id.matchcenter_stats_head_to_head_goals_home);
            mAwayGoals = (TextView)findViewById(R.id.matchcenter_stats_head_to_head_goals_away);
            mPreviousGames =
                    (TextView)findViewById(R.id.matchcenter_stats_head_to_head_previous_games_value);

            final FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
            setLayoutParams(params);
        }
    }

    /**
     * Set the data for the view.
     *
     * @param item {@link HeadToHeadItem}
     */
    public void setData(final HeadToHeadItem item) {

        // Head to head
        mWinChart.setData(String.valueOf(item.getHomeWins()),
                item.getPreviousMatches(),
                new float[]{item.getHomeWins()});

        // Each chart gets the count as text, all previous matches as the whole and the count as
        // its single value; for example, 2 draws in 8 games passes label "2", whole 8 and value 2.
        mDrawsChart.setData(String.valueOf(item.getDraws()),
                item.getPreviousMatches(),
                new float[]{item.getDraws()});

        // The losses chart is fed the away team's wins.
        mLossesChart.setData(String.valueOf(item.getAwayWins()),
                item.getPreviousMatches(),
                new float[]{item.getAwayWins()});

        // Goals
        mHomeGoals.setText(String.valueOf(item.getHomeScored()));
        // Goal totals are shown as plain integers with no formatting.
        mAwayGoals.setText(String.valueOf(item.getAwayScored()));

        // Games
        mPreviousGames.setText(String.valueOf(item.getPreviousMatches()));
    }

}
