/*
 * Card showing a team's goalkeeping counts: saves, punches, goals conceded, claims and clean
 * sheets. initialize inflates the layout and caches five text views, and setStats writes one
 * TeamStats field into each. It handles no clicks.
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
import com.bradara.euro2016.matchcenter.model.TeamStats;

/**
 * Goal keeping view
 */
public class GoalKeepingView extends FrameLayout {

    private TextView mSaves;
    private TextView mGoalsConceded;
    private TextView mPunches;
    private TextView mClaims;
    private TextView mCleanSheets;

    private TeamStats mStats;

    public GoalKeepingView(Context context) {
        super(context);
        initialize(context, null);
    }

    public GoalKeepingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public GoalKeepingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public GoalKeepingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * All four constructors share this method; attrs is not read.
     */
    private void initialize(Context context, AttributeSet attrs) {
        // Inflating with true attaches the layout to this frame, so the findViewById calls below
        // must come after it.
        LayoutInflater.from(context).inflate(R.layout.team_goalkeeping_view, this, true);
        // These params apply when the card is built in code; XML inflation replaces them with the
        // parent's params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSaves = (TextView) findViewById(R.id.goalkeeping_view_saves);
        mPunches = (TextView) findViewById(R.id.goalkeeping_view_punches);
        mGoalsConceded = (TextView) findViewById(R.id.goalkeeping_view_goals_conceded);
        mClaims = (TextView) findViewById(R.id.goalkeeping_view_claims);
        mCleanSheets = (TextView) findViewById(R.id.goalkeeping_view_clean_sheets);
    }

    /**
     * stats must not be null; each count is converted with String.valueOf, so 0 shows as "0".
     */
    public void setStats(TeamStats stats) {
        mStats = stats;
        mSaves.setText(String.valueOf(stats.save));
        mPunches.setText(String.valueOf(stats.punches));
        mGoalsConceded.setText(String.valueOf(stats.goalsConceded));
        mClaims.setText(String.valueOf(stats.claims));
        mCleanSheets.setText(String.valueOf(stats.cleanSheets));
    }

}
