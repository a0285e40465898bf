/*
 * Shows a card of five general statistics. init inflates the layout and sets each StatView's label
 * once, plus an icon for each card count. setStats only writes values, so it can be called again
 * to refresh them without touching labels.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.playerhub.model.PlayerStats;

public class PlayerStatsGeneralView extends CardView {

    /**
     * Each field is looked up and labelled in init and is never replaced afterwards.
     */
    private StatView mMatchesPlayed;
    private StatView mMinutesPlayed;
    private StatView mGoals;
    private StatView mYellowCards;
    private StatView mRedCards;

    public PlayerStatsGeneralView(Context context) {
        super(context);
        init(context);
    }

    public PlayerStatsGeneralView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerStatsGeneralView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * stats must be non-null. Each value goes to the slot whose label init already set.
     */
    public void setStats(final PlayerStats stats) {
        mMatchesPlayed.setValue(stats.getMatchesPlayed());
        mMinutesPlayed.setValue(stats.getMinutesPlayed());
        mGoals.setValue(stats.getGoals());
        mYellowCards.setValue(stats.getYellowCards());
        mRedCards.setValue(stats.getRedCards());
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_stats_general, this);

        mMatchesPlayed = (StatView) findViewById(R.id.player_stats_general_matches_played);
        mMatchesPlayed.setLabel(R.string.stat_matches_played);

        mMinutesPlayed = (StatView) findViewById(R.id.player_stats_general_minutes_played);
        mMinutesPlayed.setLabel(R.string.stat_minutes_played);

        mGoals = (StatView) findViewById(R.id.player_stats_general_goals);
        mGoals.setLabel(R.string.stat_goals);

        mYellowCards = (StatView) findViewById(R.id.player_stats_general_yellow_cards);
        mYellowCards.setLabel(R.string.stat_yellow_cards);
        // Only the yellow and red card slots get an image.
        mYellowCards.setImage(R.drawable.ic_yellow_card);

        mRedCards = (StatView) findViewById(R.id.player_stats_general_red_cards);
        mRedCards.setLabel(R.string.stat_red_cards);
        mRedCards.setImage(R.drawable.ic_red_card);

        // Square corners and a bottom margin of half the default padding separate this card from
        // the next one stacked below it.
        setRadius(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.default_padding_half));
        setLayoutParams(params);
    }
}
