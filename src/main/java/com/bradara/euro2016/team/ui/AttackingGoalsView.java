/*
 * Card that summarises a team's goals. initialize inflates the layout and caches its text views
 * and gauges, and setStats fills them from one TeamStats object and keeps that object. A tap
 * anywhere on the card sends the kept object to an AttackingStatsListener. hideButton turns the
 * card into a plain display by removing the action button and the pressed-state foreground.
 * setStats must run before a tap carries data; until then the listener receives null.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.model.TeamStats;

import java.util.Locale;

/**
 * Attacking -> goals view
 */
public class AttackingGoalsView extends FrameLayout implements View.OnClickListener {

    private TextView mGoalsScored;
    private TextView mInsideArea;
    private TextView mOutsideArea;
    private TextView mPenalties;
    private TextView mOwnGoals;
    private TextView mAvgGoalsScored;

    /**
     * Each of these four gauges gets the team's total goals and one category count, so all four
     * share the same total.
     */
    private VerticalGaugeView mInsideGauge;
    private VerticalGaugeView mOutsideGauge;
    private VerticalGaugeView mPenaltiesGauge;
    private VerticalGaugeView mOwnGoalsGauge;
    /**
     * Receives the total goals together with the head, right and left goal counts.
     */
    private GoalsTypeView mPlayerGoalsStats;

    private View mButton;

    /**
     * The last object passed to setStats, which onClick hands to the listener; it is null until
     * setStats runs.
     */
    private TeamStats mStats;
    private AttackingStatsListener mListener;

    /**
     * One decimal place; under the default locale 1.25 shows as "1.3", or as "1,3" where the comma
     * is the decimal mark.
     */
    private static final String AVG_SCORED_PER_GAME = "%.1f";

    public AttackingGoalsView(Context context) {
        super(context);
        initialize(context, null);
    }

    public AttackingGoalsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public AttackingGoalsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public AttackingGoalsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * All four constructors share this method; attrs is not read.
     */
    private void initialize(Context context, AttributeSet attrs) {
        // Passing this with true attaches the inflated layout inside the card, so the findViewById
        // calls below can find its children; they must stay after this line.
        LayoutInflater.from(context).inflate(R.layout.team_attacking_goals_view, this, true);
        // These params apply when the card is built in code; when it is declared in XML, the
        // parent replaces them with params from the XML attributes.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mGoalsScored = (TextView) findViewById(R.id.attacking_goals_view_goals_scored);
        mAvgGoalsScored = (TextView) findViewById(R.id.attacking_goals_view_avg_scored);
        mInsideArea = (TextView) findViewById(R.id.attacking_goals_view_goals_inside);
        mOutsideArea = (TextView) findViewById(R.id.attacking_goals_view_goals_outside);
        mPenalties = (TextView) findViewById(R.id.attacking_goals_view_penalties);
        mOwnGoals = (TextView) findViewById(R.id.attacking_goals_view_own_goal);

        mInsideGauge = (VerticalGaugeView) findViewById(R.id.inside_area_gauge);
        mOutsideGauge = (VerticalGaugeView) findViewById(R.id.outside_area_gauge);
        mPenaltiesGauge = (VerticalGaugeView) findViewById(R.id.penalties_gauge);
        mOwnGoalsGauge = (VerticalGaugeView) findViewById(R.id.own_goals_gauge);
        mPlayerGoalsStats = (GoalsTypeView) findViewById(R.id.player_goals_stats);

        mButton = findViewById(R.id.attacking_goals_view_action_button);
        // The foreground gives pressed feedback over the whole card, and the whole card, not only
        // mButton, receives the click.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
        setOnClickListener(this);
    }

    /**
     * stats must not be null; every field is read without a check.
     */
    public void setStats(TeamStats stats) {
        mStats = stats;
        mGoalsScored.setText(String.valueOf(stats.goalsScored));
        // avgGoalsScored must be a floating-point value, or the %f conversion throws.
        mAvgGoalsScored.setText(String.format(Locale.getDefault(), AVG_SCORED_PER_GAME, stats.avgGoalsScored));
        mInsideArea.setText(String.valueOf(stats.insideAreaGoals));
        mOutsideArea.setText(String.valueOf(stats.outsideAreaGoals));
        mPenalties.setText(String.valueOf(stats.penaltyGoals));
        mOwnGoals.setText(String.valueOf(stats.ownGoals));

        // Example: 5 goals with 3 inside the area gives the inside gauge the values (5, 3).
        mInsideGauge.setValues(stats.goalsScored, stats.insideAreaGoals);
        mOutsideGauge.setValues(stats.goalsScored, stats.outsideAreaGoals);
        mPenaltiesGauge.setValues(stats.goalsScored, stats.penaltyGoals);
        mOwnGoalsGauge.setValues(stats.goalsScored, stats.ownGoals);
        mPlayerGoalsStats.setStats(stats.goalsScored, stats.headGoals, stats.rightGoals, stats.leftGoals);
    }

    public void setListener(AttackingStatsListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (mListener != null) {
            mListener.onSeeMoreAttackingStatsRequested(mStats);
        }
    }

    /**
     * The click listener set in initialize stays registered, so taps still reach mListener after
     * this call.
     */
    public void hideButton() {
        mButton.setVisibility(View.GONE);
        setForeground(null);
    }
}
