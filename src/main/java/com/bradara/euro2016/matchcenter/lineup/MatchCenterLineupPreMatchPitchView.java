/*
 * Shows the pre-match lineup: a pitch with both starting line-ups, the team flags and names, and
 * below them a container that is rebuilt on each call. setMatch fills that container with a header
 * row, one row per pair of substitutes and a coaches row. setMatchEditorial adds only a bench view
 * whose click listener is given this view and the match. Both first call setPitch, which empties
 * the container, so repeated calls replace its content rather than append to it.
 */
package com.bradara.euro2016.matchcenter.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.lineup.ui.MatchCenterLineupPitchView;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MatchCenterLineupPreMatchPitchView extends RelativeLayout {
    private MatchCenterLineupPitchView mPitch;
    private TextView mHome;
    private TextView mAway;
    private CircleImageView mHomeFlag;
    private CircleImageView mAwayFlag;
    private LinearLayout mSubs;
    /**
     * Read in setMatchEditorial to decide the bench view's visibility, so setListener must come
     * before setMatchEditorial for the bench to appear.
     */
    MatchCenterLineupPitchListener mListener;

    public MatchCenterLineupPreMatchPitchView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterLineupPreMatchPitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterLineupPreMatchPitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.matchcenter_lineup_prematch_pitch, this, true);
            mPitch = (MatchCenterLineupPitchView) findViewById(R.id.matchcenter_lineup_pitch);
            mHome = (TextView) findViewById(R.id.matchcenter_lineup_home);
            mAway = (TextView) findViewById(R.id.matchcenter_lineup_away);
            mHomeFlag = (CircleImageView) findViewById(R.id.matchcenter_lineup_home_flag);
            mAwayFlag = (CircleImageView) findViewById(R.id.matchcenter_lineup_away_flag);
            mSubs = (LinearLayout) findViewById(R.id.matchcenter_lineup_subs_container);

            setBackgroundResource(R.color.white);
        }
    }

    public void setMatchEditorial(final Match match, final ArrayList<Player> homeStarters, final ArrayList<Player> awayStarters) {
        setPitch(match, homeStarters, awayStarters);

        // Inflated with attachToRoot false so it gets layout params from the container but is
        // added explicitly below, after its listener and visibility are set.
        View benchView = LayoutInflater.from(getContext()).inflate(R.layout.editorial_content_lineup_bench, mSubs, false);
        benchView.setOnClickListener(new BenchClickListener(this, match));
        // The bench is hidden when no listener is set at the time of this call; setting one later
        // does not change this view.
        benchView.setVisibility(mListener == null ? GONE : VISIBLE);
        mSubs.addView(benchView);
    }

    public void setMatch(final Match match, final ArrayList<Player> homeStarters, final ArrayList<Player> awayStarters, final ArrayList<Player> homeSubs, final ArrayList<Player> awaySubs, Player homeCoach, Player awayCoach) {
        setPitch(match, homeStarters, awayStarters);

        MatchCenterLineupListHeaderView header = new MatchCenterLineupListHeaderView(getContext());
        header.setMatch(match);
        mSubs.addView(header);
        // Rows run to the longer bench, and the shorter side is padded with null, which the player
        // row hides; with 7 home and 5 away subs there are 7 rows and rows 6 and 7 have only a
        // home player. Both lists must be non-null.
        int maxSubs = Math.max(homeSubs.size(), awaySubs.size());
        for (int index = 0; index < maxSubs; index++) {
            MatchCenterLineupListPlayerView player = new MatchCenterLineupListPlayerView(getContext());
            Player home = index < homeSubs.size() ? homeSubs.get(index) : null;
            Player away = index < awaySubs.size() ? awaySubs.get(index) : null;
            player.setPlayers(home, away, match.getHomeColorValue(), match.getAwayColorValue());
            mSubs.addView(player);
        }

        MatchCenterLineupCoachView coaches = new MatchCenterLineupCoachView(getContext());
        coaches.setCoaches(homeCoach, awayCoach, match.getHomeColorValue(), match.getAwayColorValue());
        mSubs.addView(coaches);
    }

    /**
     * Expects match and both of its logos to be non-null, since the logo URLs are read here
     * without checks.
     */
    private void setPitch(final Match match, final ArrayList<Player> homeStarters, final ArrayList<Player> awayStarters) {
        mPitch.setMatch(match, homeStarters, awayStarters);
        Picasso.with(getContext()).load(match.getHomeLogo().getUrl()).into(mHomeFlag);
        Picasso.with(getContext()).load(match.getAwayLogo().getUrl()).into(mAwayFlag);
        mHomeFlag.setBorderColor(match.getHomeColorValue());
        mAwayFlag.setBorderColor(match.getAwayColorValue());
        mHome.setText(match.getHomeTeamName());
        mAway.setText(match.getAwayTeamName());
        // Emptying the container here is what lets setMatch and setMatchEditorial rebuild it
        // without keeping rows from an earlier call.
        mSubs.removeAllViews();
    }

    public void setListener(MatchCenterLineupPitchListener listener) {
        mListener = listener;
    }
}
