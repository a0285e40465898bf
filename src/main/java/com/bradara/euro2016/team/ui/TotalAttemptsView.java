/*
 * Card for a team's shot attempts: the total, plus the on-target, off-target, blocked and woodwork
 * counts, each shown as a number and as a vertical gauge. The constructors inflate the layout and
 * cache the nine child views. setStats writes every count as text and gives each gauge the total
 * together with its own count.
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
import com.bradara.euro2016.matchcenter.model.TeamStats;

public class TotalAttemptsView extends FrameLayout {

    private TextView mTotalAttempts;
    private TextView mOnTarget;
    private TextView mOffTarget;
    private TextView mBlocked;
    private TextView mAgainstWoodWork;

    /**
     * One gauge for each category; the total has only a text view.
     */
    private VerticalGaugeView mOnTargetGauge;
    private VerticalGaugeView mOffTargetGauge;
    private VerticalGaugeView mBlockedGauge;
    private VerticalGaugeView mAgainstWoodWorkGauge;

    public TotalAttemptsView(Context context) {
        super(context);
        initialize(context, null);
    }

    public TotalAttemptsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TotalAttemptsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TotalAttemptsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * The layout is attached to this view, which the findViewById calls below rely on.
     */
    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.team_total_attempts_view, this, true);

        mTotalAttempts = (TextView) findViewById(R.id.total_attempts_view_total_attempts);
        mOnTarget = (TextView) findViewById(R.id.total_attempts_view_on_target);
        mOffTarget = (TextView) findViewById(R.id.total_attempts_view_off_target);
        mBlocked = (TextView) findViewById(R.id.total_attempts_view_blocked);
        mAgainstWoodWork = (TextView) findViewById(R.id.total_attempts_view_against_woodwork);

        mOnTargetGauge = (VerticalGaugeView) findViewById(R.id.total_attempts_view_on_target_gauge);
        mOffTargetGauge = (VerticalGaugeView) findViewById(R.id.total_attempts_view_off_target_gauge);
        mBlockedGauge = (VerticalGaugeView) findViewById(R.id.total_attempts_view_blocked_gauge);
        mAgainstWoodWorkGauge = (VerticalGaugeView) findViewById(R.id.total_attempts_view_against_woodwork_gauge);

        // Full width and content height for instances created in code; params from a parent that
        // inflates this view from XML replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * stats must be non-null. The counts are set as plain integers without styling spans.
     */
    public void setStats(TeamStats stats) {
        mTotalAttempts.setText(String.valueOf(stats.totalAttempts));
        mOnTarget.setText(String.valueOf(stats.attempsOn));
        mOffTarget.setText(String.valueOf(stats.attempsOff));
        mBlocked.setText(String.valueOf(stats.shotBlocked));
        mAgainstWoodWork.setText(String.valueOf(stats.attemptsAgainstW));

        // Every gauge gets totalAttempts as its first argument and its own count as the second:
        // with 12 attempts and 5 on target, the on-target gauge receives (12, 5).
        mOnTargetGauge.setValues(stats.totalAttempts, stats.attempsOn);
        mOffTargetGauge.setValues(stats.totalAttempts, stats.attempsOff);
        mBlockedGauge.setValues(stats.totalAttempts, stats.shotBlocked);
        mAgainstWoodWorkGauge.setValues(stats.totalAttempts, stats.attemptsAgainstW);
    }
}
