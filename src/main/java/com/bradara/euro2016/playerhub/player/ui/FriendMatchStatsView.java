/*
 * Compound view that shows one match's header and a player's statistics for that match. Every
 * constructor inflates the same layout into the view and caches its children in init. After that,
 * setModels fills the match part (team names, date, flag images, score) and then the player's
 * numbers. Flag images are loaded through ImageLoader, and the returned Picasso targets are kept
 * so that a later setModels call can cancel a pending load before starting the next one.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.b.DateFormats;
import com.bradara.euro2016.util.ImageLoader;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.playerhub.player.a.PlayerStats;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class FriendMatchStatsView extends FrameLayout {

    /**
     * Both formats take two integers and are filled using the default locale, so the digits follow
     * the device locale.
     */
    private static final String FORMAT_SCORE = "%d - %d";
    private static final String FORMAT_FOULS = "%d/%d";

    private DateFormat mDateFormat;

    private TextView mDateTextView;
    private TextView mHomeTeamName;
    private TextView mAwayTeamName;
    private TextView mScore;
    private ImageView mHomeLogo;
    private ImageView mAwayLogo;

    private TextView mMinutes;
    private TextView mGoals;
    private TextView mAssists;
    private TextView mShots;
    private TextView mFouls;
    private TextView mYellowCards;
    private TextView mRedCards;

    /**
     * Targets of the flag loads that may still be in flight, kept so that the next updateMatch can
     * cancel them.
     */
    private Target mHomeFlagTarget;
    private Target mAwayFlagTarget;

    public FriendMatchStatsView(final Context context) {
        super(context);
        init(context, null);
    }

    public FriendMatchStatsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FriendMatchStatsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FriendMatchStatsView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Neither argument is checked for null, so both must be non-null.
     */
    public void setModels(final Match match, final PlayerStats playerStats) {
        updateMatch(match);
        updatePlayerStats(playerStats);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // With attachToRoot true, the inflated children are added directly to this FrameLayout,
        // which is why findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.player_match_stats_view, this, true);

        // Sets layout params so the view fills its parent's width and is as tall as its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDateFormat = DateFormats.getDateFormat();
        mDateTextView = (TextView) findViewById(R.id.player_match_stats_view_date);
        mHomeTeamName = (TextView) findViewById(R.id.player_match_stats_view_home_team_name);
        mAwayTeamName = (TextView) findViewById(R.id.player_match_stats_view_away_team_name);
        mScore = (TextView) findViewById(R.id.player_match_stats_view_score);
        mHomeLogo = (ImageView) findViewById(R.id.player_match_stats_view_home_logo);
        mAwayLogo = (ImageView) findViewById(R.id.player_match_stats_view_away_logo);

        mMinutes = (TextView) findViewById(R.id.player_match_stats_view_minutes);
        mGoals = (TextView) findViewById(R.id.player_match_stats_view_goals);
        mAssists = (TextView) findViewById(R.id.player_match_stats_view_assists);
        mShots = (TextView) findViewById(R.id.player_match_stats_view_shots);
        mFouls = (TextView) findViewById(R.id.player_match_stats_view_fouls);
        mYellowCards = (TextView) findViewById(R.id.player_match_stats_view_yellow_cards);
        mRedCards = (TextView) findViewById(R.id.player_match_stats_view_red_cards);
    }

    private void updatePlayerStats(final PlayerStats playerStats) {
        mMinutes.setText(String.valueOf(playerStats.getMinutesPlayed()));
        mGoals.setText(String.valueOf(playerStats.getGoalsScored()));
        mAssists.setText(String.valueOf(playerStats.getAssists()));
        mShots.setText(String.valueOf(playerStats.getShots()));

        // Fouls appear as committed/suffered, so 3 committed and 1 suffered print as 3/1.
        mFouls.setText(String.format(Locale.getDefault(), FORMAT_FOULS,playerStats.getFoulsCommitted(),playerStats.getFoulsSuffered()));

        mYellowCards.setText(String.valueOf(playerStats.getYellowCards()));
        mRedCards.setText(String.valueOf(playerStats.getRedCards()));
    }

    private void updateMatch(final Match match) {
        mHomeTeamName.setText(match.getHomeTeamName());
        mAwayTeamName.setText(match.getAwayTeamName());
        // getTime is passed to java.util.Date, which takes epoch milliseconds.
        Date date = new Date(match.getTime());
        mDateTextView.setText(mDateFormat.format(date));
        // Cancelling the old target first keeps an earlier, slower flag download from replacing
        // the new one.
        if (mHomeFlagTarget != null) {
            Picasso.with(getContext()).cancelRequest(mHomeFlagTarget);
        }
        // The placeholder flag shows until the image arrives, and getHomeLogo must return a
        // non-null logo.
        mHomeFlagTarget = ImageLoader.load(getContext(), mHomeLogo, R.drawable.placeholder_team_flag,
                match.getHomeLogo().getUrl());
        if (mAwayFlagTarget != null) {
            Picasso.with(getContext()).cancelRequest(mAwayFlagTarget);
        }
        mAwayFlagTarget = ImageLoader.load(getContext(), mAwayLogo, R.drawable.placeholder_team_flag,
                match.getAwayLogo().getUrl());
        // The home score comes first, so 2 and 1 print as 2 - 1.
        mScore.setText(String.format(Locale.getDefault(), FORMAT_SCORE,
                match.getHomeScore(), match.getAwayScore()));
    }
}
