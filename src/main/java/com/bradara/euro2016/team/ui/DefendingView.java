/*
 * Card showing a team's tackles, recovered balls, blocks and clearances. setStats fills the labels
 * and keeps the TeamStats object. A tap anywhere on the card passes that object to a
 * DefendingStatsListener. hideButton removes the action button and the pressed foreground. A tap
 * before setStats passes null.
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

/**
 * Team element -> defending view
 */
public class DefendingView extends FrameLayout implements View.OnClickListener {

    private TextView mTackles;
    private TextView mBallsRecovered;
    private TextView mBlocks;
    private TextView mClearances;
    private View mButton;

    /**
     * Holds the last object from setStats and is passed on by onClick; it is null before setStats
     * runs.
     */
    private TeamStats mStats;
    private DefendingStatsListener mListener;

    public DefendingView(Context context) {
        super(context);
        initialize(context, null);
    }

    public DefendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public DefendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public DefendingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * All constructors share this method; inflating with true must come before the lookups so they
     * find the layout's children.
     */
    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.team_defending_view, this, true);
        // These params apply when the card is built in code; a parent from XML replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mButton = findViewById(R.id.defending_view_action_button);
        mTackles = (TextView) findViewById(R.id.defending_view_tackles);
        mBallsRecovered = (TextView) findViewById(R.id.defending_view_balls_recovered);
        mBlocks = (TextView) findViewById(R.id.defending_view_blocks);
        mClearances = (TextView) findViewById(R.id.defending_view_clearances);

        // The foreground shows pressed feedback, and the click is handled by the whole card, not
        // by mButton alone.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
        setOnClickListener(this);
    }

    /**
     * The object is stored before the labels are set; stats must not be null.
     */
    public void setStats(TeamStats stats) {
        mStats = stats;
        mTackles.setText(String.valueOf(stats.tackleCompleted));
        mBallsRecovered.setText(String.valueOf(stats.recoveredBalls));
        mBlocks.setText(String.valueOf(stats.blocked));
        mClearances.setText(String.valueOf(stats.clearancesCompleted));
    }

    public void setListener(DefendingStatsListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (mListener != null) {
            mListener.onSeeMoreDefendingStatsRequested(mStats);
        }
    }

    /**
     * The click listener from initialize stays registered, so taps still reach mListener after the
     * button is gone.
     */
    public void hideButton() {
        mButton.setVisibility(View.GONE);
        setForeground(null);
    }
}
