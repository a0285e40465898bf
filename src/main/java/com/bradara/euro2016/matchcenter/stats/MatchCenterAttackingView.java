/*
 * Shows a card of attacking figures for the two teams of a match, with home and away text views
 * for each figure and, per side, four bars for shots on target, off target, blocked and woodwork.
 * Construction inflates the layout and looks up each child view once, except in the layout editor,
 * where init does nothing. setData then fills the home and away sides independently from a
 * MatchStats. A present side gets its numbers and bars and is shown, a missing side has its texts
 * hidden and its bars reset, and a null MatchStats leaves the card as it was.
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
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.matchcenter.model.MatchStats;
import com.bradara.euro2016.matchcenter.ui.SimpleHorizontalBarView;

public class MatchCenterAttackingView extends CardView {

    private TextView mGoalsHome;
    private TextView mGoalsAway;

    private TextView mAttemptsHome;
    private TextView mAttemptsAway;

    private TextView mOnTargetValueHome;
    private TextView mOnTargetValueAway;
    /**
     * Each bar is fed a total and a part through setValue, and all four bars of one side share the
     * same total.
     */
    private SimpleHorizontalBarView mOnTargetBarHome;
    private SimpleHorizontalBarView mOnTargetBarAway;

    private TextView mOffTargetValueHome;
    private TextView mOffTargetValueAway;
    private SimpleHorizontalBarView mOffTargetBarHome;
    private SimpleHorizontalBarView mOffTargetBarAway;

    private TextView mBlockedValueHome;
    private TextView mBlockedValueAway;
    private SimpleHorizontalBarView mBlockedBarHome;
    private SimpleHorizontalBarView mBlockedBarAway;

    private TextView mWoodworkValueHome;
    private TextView mWoodworkValueAway;
    private SimpleHorizontalBarView mWoodworkBarHome;
    private SimpleHorizontalBarView mWoodworkBarAway;

    private TextView mCornersHome;
    private TextView mCornersAway;

    private TextView mOffsidesHome;
    private TextView mOffsidesAway;

    /**
     * Every constructor ends in init, so the fields are looked up however the view is created.
     */
    public MatchCenterAttackingView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterAttackingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterAttackingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // In the layout editor nothing is inflated and every field stays null. setText tolerates
        // that with its own null check.
        if (!isInEditMode()) {

            //
            // Set card attributes
            //
            setRadius(0);
            // The same Resources supplies both the card elevation here and the bottom margin set
            // at the end.
            Resources resources = context.getResources();
            setCardElevation(resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation));

            // Inflation must come before the lookups below, because findViewById searches only
            // this card's children and would return null otherwise.
            LayoutInflater.from(context).inflate(R.layout.matchcenter_stats_attacking_view, this);

            //
            // Find views of the layout
            //

            // Goals value
            mGoalsHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_goals_home);
            mGoalsAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_goals_away);

            // Total attempts
            mAttemptsHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_attempts_home);
            mAttemptsAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_attempts_away);

            // Shots on target
            mOnTargetValueHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_ontarget_value_home);
            mOnTargetValueAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_ontarget_value_away);
            mOnTargetBarHome = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_ontarget_bar_home);
            mOnTargetBarAway = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_ontarget_bar_away);

            // Shots off target
            mOffTargetValueHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_offtarget_value_home);
            mOffTargetValueAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_offtarget_value_away);
            mOffTargetBarHome = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_offtarget_bar_home);
            mOffTargetBarAway = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_offtarget_bar_away);

            // Blocked shots
            mBlockedValueHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_blocked_value_home);
            mBlockedValueAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_blocked_value_away);
            mBlockedBarHome = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_blocked_bar_home);
            mBlockedBarAway = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_blocked_bar_away);

            // Shots hitting the woodwork
            mWoodworkValueHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_woodwork_value_home);
            mWoodworkValueAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_woodwork_value_away);
            mWoodworkBarHome = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_woodwork_bar_home);
            mWoodworkBarAway = (SimpleHorizontalBarView) findViewById(R.id.matchcenter_stats_attacking_woodwork_bar_away);

            // Corners
            mCornersHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_corners_home);
            mCornersAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_corners_away);

            // Offsides
            mOffsidesHome = (TextView) findViewById(R.id.matchcenter_stats_attacking_offsides_home);
            mOffsidesAway = (TextView) findViewById(R.id.matchcenter_stats_attacking_offsides_away);


            // The card fills the parent's width, is as tall as its content, and keeps a bottom gap
            // of half the default padding from the view below it.
            FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
            setLayoutParams(cardLayoutParams);
        }
    }

    /**
     * The away branch repeats the home branch field for field. Visibility is set again on every
     * call, so a side that was hidden for lack of data shows again once its data arrives.
     */
    public void setData(MatchStats stats) {

        // With null stats the method does nothing, and the card keeps showing whatever an earlier
        // call set.
        if (stats != null) {

            if (stats.home != null){
                // Goals
                setText(mGoalsHome, stats.home.goalsScored);

                // Total attempts
                setText(mAttemptsHome, stats.home.totalAttempts);

                // Shots on and off target
                setText(mOnTargetValueHome, stats.home.attempsOn);
                setText(mOffTargetValueHome, stats.home.attempsOff);

                // Shots on and off target are summed to give the shared total for all four home
                // bars, blocked and woodwork included. For example, 4 on and 6 off give 10, so the
                // on-target bar gets (10, 4), off-target (10, 6) and 2 blocked gives (10, 2). The
                // displayed totalAttempts does not feed the bars. With no shots, every bar gets a
                // total of 0.
                int totalShots = stats.home.attempsOn + stats.home.attempsOff;
                mOnTargetBarHome.setValue(totalShots, stats.home.attempsOn);
                mOffTargetBarHome.setValue(totalShots, stats.home.attempsOff);

                // Blocked shots
                setText(mBlockedValueHome, stats.home.shotBlocked);

                // Woodwork hits
                setText(mWoodworkValueHome, stats.home.hittingBar);

                // Corners
                setText(mCornersHome, stats.home.corner);

                // Offsides
                setText(mOffsidesHome, stats.home.offside);

                // Woodwork hits bar
                mWoodworkBarHome.setValue(totalShots, stats.home.hittingBar);

                // Blocked shots bar
                mBlockedBarHome.setValue(totalShots, stats.home.shotBlocked);


                // Only the text views are made visible here. The bars keep their own visibility
                // and change only through setValue.
                mGoalsHome.setVisibility(VISIBLE);
                mAttemptsHome.setVisibility(VISIBLE);
                mOnTargetValueHome.setVisibility(VISIBLE);
                mOffTargetValueHome.setVisibility(VISIBLE);
                mBlockedValueHome.setVisibility(VISIBLE);
                mWoodworkValueHome.setVisibility(VISIBLE);
                mCornersHome.setVisibility(VISIBLE);
                mOffsidesHome.setVisibility(VISIBLE);
            }
            else{
                // The texts become INVISIBLE rather than GONE, so they keep their space and the
                // rows stay aligned. Their earlier text is not cleared, only hidden.
                mGoalsHome.setVisibility(INVISIBLE);
                mAttemptsHome.setVisibility(INVISIBLE);
                mOnTargetValueHome.setVisibility(INVISIBLE);
                mOffTargetValueHome.setVisibility(INVISIBLE);
                mBlockedValueHome.setVisibility(INVISIBLE);
                mWoodworkValueHome.setVisibility(INVISIBLE);
                mCornersHome.setVisibility(INVISIBLE);
                mOffsidesHome.setVisibility(INVISIBLE);

                // Each home bar is set to a part of 0 against a total of 1, so it no longer
                // carries the figures of an earlier call.
                mWoodworkBarHome.setValue(1, 0);
                mBlockedBarHome.setValue(1, 0);
                mOffTargetBarHome.setValue(1, 0);
                mOnTargetBarHome.setValue(1, 0);
            }

            if (stats.away != null){
                // Goals
                setText(mGoalsAway, stats.away.goalsScored);

                // Total attempts
                setText(mAttemptsAway, stats.away.totalAttempts);

                // Shots on and off target
                setText(mOnTargetValueAway, stats.away.attempsOn);
                setText(mOffTargetValueAway, stats.away.attempsOff);

                // The away total comes from the away side's own counts only, so the two sides'
                // bars are scaled independently of each other.
                int totalShots = stats.away.attempsOn + stats.away.attempsOff;
                mOnTargetBarAway.setValue(totalShots, stats.away.attempsOn);
                mOffTargetBarAway.setValue(totalShots, stats.away.attempsOff);

                // Blocked shots
                setText(mBlockedValueAway, stats.away.shotBlocked);

                // Woodwork hits
                setText(mWoodworkValueAway, stats.away.hittingBar);

                // Corners
                setText(mCornersAway, stats.away.corner);

                // Offsides
                setText(mOffsidesAway, stats.away.offside);

                // Woodwork hits bar
                mWoodworkBarAway.setValue(totalShots, stats.away.hittingBar);

                // Blocked shots bar
                mBlockedBarAway.setValue(totalShots, stats.away.shotBlocked);


                mGoalsAway.setVisibility(VISIBLE);
                mAttemptsAway.setVisibility(VISIBLE);
                mOnTargetValueAway.setVisibility(VISIBLE);
                mOffTargetValueAway.setVisibility(VISIBLE);
                mBlockedValueAway.setVisibility(VISIBLE);
                mWoodworkValueAway.setVisibility(VISIBLE);
                mCornersAway.setVisibility(VISIBLE);
                mOffsidesAway.setVisibility(VISIBLE);
            }
            else{
                // Same hiding as on the home side: space is kept and the old text stays
                // underneath.
                mGoalsAway.setVisibility(INVISIBLE);
                mAttemptsAway.setVisibility(INVISIBLE);
                mOnTargetValueAway.setVisibility(INVISIBLE);
                mOffTargetValueAway.setVisibility(INVISIBLE);
                mBlockedValueAway.setVisibility(INVISIBLE);
                mWoodworkValueAway.setVisibility(INVISIBLE);
                mCornersAway.setVisibility(INVISIBLE);
                mOffsidesAway.setVisibility(INVISIBLE);

                // Away bars get the same reset of 0 against a total of 1.
                mWoodworkBarAway.setValue(1, 0);
                mBlockedBarAway.setValue(1, 0);
                mOffTargetBarAway.setValue(1, 0);
                mOnTargetBarAway.setValue(1, 0);
            }
        }
    }

    /**
     * Writes the number through StringUtils.toString. A null text view, as left by init in the
     * layout editor, is skipped without error.
     */
    private void setText(TextView textView, int value){
        if (textView != null){
            String textValue = StringUtils.toString(value);
            textView.setText(textValue);
        }
    }
}
