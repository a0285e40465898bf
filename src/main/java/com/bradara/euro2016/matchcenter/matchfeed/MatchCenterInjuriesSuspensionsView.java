/*
 * Builds a card listing the players marked unavailable on each side of a lineup. setLineup clears
 * the container, then filters the home players and then the away players with isUnavailable. For
 * each side that has any, it adds a header row with flag and team name when the lineup has a
 * match, then one row per player with photo, number, name, unavailability text and icon. init
 * inflates the layout, finds the container and hides the share button. It does this only outside
 * edit mode, so in a layout preview mContainer stays null.
 */
package com.bradara.euro2016.matchcenter.matchfeed;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.matchcenter.lineup.model.Lineup;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Card listing the unavailable players of both teams
 *
 */
public class MatchCenterInjuriesSuspensionsView extends CardView implements View.OnClickListener {

    /**
     * Set in init; setLineup adds every header and player row here.
     */
    private LinearLayout    mContainer;    //Container of team and player rows

    public MatchCenterInjuriesSuspensionsView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterInjuriesSuspensionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterInjuriesSuspensionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * On Card Clicked
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Set match injuries
     */
    public void setLineup(Lineup lineup) {
        // A null lineup leaves the rows already shown in place.
        if (lineup != null) {
            mContainer.removeAllViews();

            // Border color for player photos; it stays 0 when the lineup has no match.
            int color = 0;
            ArrayList<Player> homeInjuries = new ArrayList<>();
            ArrayList<Player> awayInjuries = new ArrayList<>();
            // Pass 0 is the home side and pass 1 the away side, so home rows always appear above
            // away rows.
            for (int i = 0; i < 2; i++) {
                ArrayList<Player> players;
                ArrayList<Player> injuries;
                if (i == 0) {
                    players = lineup.getHomePlayers();
                    injuries = homeInjuries;
                } else {
                    players = lineup.getAwayPlayers();
                    injuries = awayInjuries;
                }
                for (Player player : players) {
                    if (player.isUnavailable()) injuries.add(player);
                }

                // Add team view (color + flag + team name)
                if (!injuries.isEmpty()) {
                    // Without a match no header is added, but the player rows are still listed
                    // with a border color of 0.
                    if (lineup.getMatch() != null) {
                        if (i == 0) color = lineup.getMatch().getHomeColorValue();
                        else color = lineup.getMatch().getAwayColorValue();

                        // Inflated with attachToRoot false so the container's layout params apply;
                        // the row is then added explicitly below.
                        View countryView = LayoutInflater.from(getContext()).inflate(R.layout.matchcenter_feed_injuries_country, mContainer, false);
                        ImageView flag = (ImageView) countryView.findViewById(R.id.matchcenter_injuries_flag);
                        TextView country = (TextView) countryView.findViewById(R.id.matchcenter_injuries_country);
                        // The pass index chooses between the home and away logo URL.
                        Picasso.with(getContext()).load((i == 0) ? lineup.getMatch().getHomeLogo().getUrl() : lineup.getMatch().getAwayLogo().getUrl()).centerInside().fit().into(flag);
                        country.setText((i == 0) ? lineup.getMatch().getHomeTeamName() : lineup.getMatch().getAwayTeamName());
                        mContainer.addView(countryView);
                    }
                    for (Player p : injuries) {
                        View playerView = LayoutInflater.from(getContext()).inflate(R.layout.matchcenter_feed_injuries_player, mContainer, false);
                        CircleImageView playerImage = (CircleImageView) playerView.findViewById(R.id.matchcenter_injuries_player_image);
                        TextView playerNumber = (TextView) playerView.findViewById(R.id.matchcenter_injuries_player_number);
                        TextView playerName = (TextView) playerView.findViewById(R.id.matchcenter_injuries_player_name);
                        TextView playerInjury = (TextView) playerView.findViewById(R.id.matchcenter_injuries_player_injury);
                        ImageView injuryIcon = (ImageView) playerView.findViewById(R.id.matchcenter_injuries_player_icon);

                        // Players with no square image get the placeholder drawable instead.
                        if (!StringUtils.isEmpty(p.getSquare())) {
                            Picasso.with(getContext()).load(p.getSquare()).centerCrop().fit().into(playerImage);
                        } else {
                            Picasso.with(getContext()).load(R.drawable.placeholder_player).centerCrop().fit().into(playerImage);
                        }
                        playerImage.setBorderColor(color);
                        // The bib number is turned into a String because setText with an int would
                        // treat it as a string resource id.
                        playerNumber.setText(String.valueOf(p.getBibNum()));
                        playerName.setText(p.getWebName());
                        playerInjury.setText(p.getUnavailabilityType());
                        injuryIcon.setImageResource(p.getUnavailabilityIconRes());
                        mContainer.addView(playerView);
                    }
                }
            }
        }
    }

    /**
     * Inflate layout and init listeners
     */
    protected void init(Context context) {
        // Skipped in the layout editor, where inflation and view lookups are not run.
        if (!isInEditMode()) {
            setRadius(0);

            // Inflates straight into this card, so the inflated layout becomes its child.
            LayoutInflater.from(context).inflate(R.layout.matchcenter_feed_injuries, this);
            mContainer = (LinearLayout) findViewById(R.id.matchcenter_feed_injuries_container);

            View share = findViewById(R.id.matchcenter_feed_injuries_share);
            share.setOnClickListener(this);
            // The share button gets a click listener but is hidden.
            share.setVisibility(View.GONE);
        }
    }
}
