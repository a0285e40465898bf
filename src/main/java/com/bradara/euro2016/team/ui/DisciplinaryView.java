/*
 * Card showing a team's yellow and red cards and its fouls committed and suffered. initialize
 * inflates the layout and caches four text views, and setStats writes one count into each as plain
 * text. It handles no clicks.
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
 * Discipline layout
 */
public class DisciplinaryView extends FrameLayout {

    private TextView mYellow;
    private TextView mRed;
    private TextView mFoulsCommitted;
    private TextView mFoulsSuffered;

    private TeamStats mStats;

    public DisciplinaryView(Context context) {
        super(context);
        initialize(context, null);
    }

    public DisciplinaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public DisciplinaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public DisciplinaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * All four constructors share this method; attrs is not read.
     */
    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.team_disciplinary_view, this, true);
        // These params apply when the card is built in code; when it is inflated from XML, the
        // parent's params replace them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These lookups work only because the layout was attached to this frame just above.
        mYellow = (TextView) findViewById(R.id.disciplinary_view_yellow);
        mRed = (TextView) findViewById(R.id.disciplinary_view_red);
        mFoulsCommitted = (TextView) findViewById(R.id.disciplinary_view_fouls_committed);
        mFoulsSuffered = (TextView) findViewById(R.id.disciplinary_view_fouls_suffered);
    }

    /**
     * stats must not be null; a count of 0 shows as "0".
     */
    public void setStats(TeamStats stats) {
        mStats = stats;
        mYellow.setText(String.valueOf(stats.yellowCard));
        mRed.setText(String.valueOf(stats.redCard));
        mFoulsCommitted.setText(String.valueOf(stats.foulsCommitted));
        mFoulsSuffered.setText(String.valueOf(stats.foulsSuffered));
    }

}
