/*
 * Shows a lineup section header with both team logos and team names taken from a Match. The views
 * are inflated once on construction. setMatch then loads each logo with Picasso when the match has
 * one and sets the two names.
 */
package com.bradara.euro2016.matchcenter.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;

public class MatchCenterLineupListHeaderView extends RelativeLayout {
    private TextView mHome;
    private TextView mAway;
    private ImageView mHomeImage;
    private ImageView mAwayImage;

    public MatchCenterLineupListHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterLineupListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterLineupListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Skipped in the layout editor, where all view fields therefore stay null.
     */
    private void init(final Context context) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.matchcenter_lineups_list_header, this, true);
            mHomeImage = (ImageView) findViewById(R.id.matchcenter_lineup_list_header_home_logo);
            mHome = (TextView) findViewById(R.id.matchcenter_lineup_list_header_home_title);
            mAwayImage = (ImageView) findViewById(R.id.matchcenter_lineup_list_header_away_logo);
            mAway = (TextView) findViewById(R.id.matchcenter_lineup_list_header_away_title);
        }
    }

    public void setMatch(Match match) {
        // A null match leaves the header unchanged, still showing whatever an earlier call set.
        if (match != null) {
            // Each logo is loaded only when present, so a team without a logo keeps the image
            // view's current content, while the names below are set either way.
            if (match.getHomeLogo() != null) {
                Picasso.with(getContext()).load(match.getHomeLogo().getUrl()).centerCrop().fit().into(mHomeImage);
            }
            if (match.getAwayLogo() != null) {
                Picasso.with(getContext()).load(match.getAwayLogo().getUrl()).centerCrop().fit().into(mAwayImage);
            }
            mHome.setText(match.getHomeTeamName());
            mAway.setText(match.getAwayTeamName());
        }
    }
}
