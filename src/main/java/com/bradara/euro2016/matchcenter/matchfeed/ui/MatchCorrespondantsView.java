/*
 * Shows the home and away match correspondants side by side, each with a photo, a display name and
 * a team label. All three constructors call init, which inflates the layout into this view, finds
 * the child views, caches the reporter string and sets horizontal orientation, full width and
 * padding. setMatchCorrespondants cancels the earlier home photo request before starting new loads
 * through ImageLoader. It keeps each returned Target so that a later call can cancel it.
 */
package com.bradara.euro2016.matchcenter.matchfeed.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.MatchCorrespondant;
import com.bradara.euro2016.util.ImageLoader;

public class MatchCorrespondantsView extends LinearLayout {

    private ImageView mHomeImage;
    private TextView mHomeName;
    private TextView mHomeTeam;
    private ImageView mAwayImage;
    private TextView mAwayName;
    private TextView mAwayTeam;
    private String mReporter;
    /**
     * Both targets start as null and are replaced on each load; they are the handles passed to
     * Picasso.cancelRequest.
     */
    private Target mHomeImageTarget;
    private Target mAwayImageTarget;

    public MatchCorrespondantsView(Context context) {
        super(context);
        init(context);
    }

    public MatchCorrespondantsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCorrespondantsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setMatchCorrespondants(MatchCorrespondant homeCorrespondant, MatchCorrespondant awayCorrespondant) {
        // Cancelling stops an earlier, slower home photo request from overwriting the new one.
        if (mHomeImageTarget != null) {
            Picasso.with(getContext()).cancelRequest(mHomeImageTarget);
        }
        // A null correspondant leaves that side showing whatever it displayed before.
        if (homeCorrespondant != null) {
            mHomeImageTarget = ImageLoader.load(getContext(), mHomeImage, R.drawable.placeholder_player, homeCorrespondant.getImageUrl());

            if (mAwayImageTarget != null) {
                Picasso.with(getContext()).cancelRequest(mAwayImageTarget);
            }

            mHomeName.setText(homeCorrespondant.getDisplayName());
            // The team label is the team code, a space, then the reporter string, for example the
            // code followed by the localised reporter word.
            mHomeTeam.setText(String.format("%s %s", homeCorrespondant.getTeamCode(), mReporter));
        }
        if (awayCorrespondant != null) {
            mAwayImageTarget = ImageLoader.load(getContext(), mAwayImage, R.drawable.placeholder_player, awayCorrespondant.getImageUrl());

            mAwayName.setText(awayCorrespondant.getDisplayName());
            // Uses the same format as the home label, with the reporter string cached in init.
            mAwayTeam.setText(String.format("%s %s", awayCorrespondant.getTeamCode(), mReporter));
        }
    }

    private void init(Context context) {
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.editorial_content_match_correspondants, this);
        mHomeImage = (ImageView) findViewById(R.id.editorial_content_match_correspondant_home_image);
        mHomeName = (TextView) findViewById(R.id.editorial_content_match_correspondant_home_name);
        mHomeTeam = (TextView) findViewById(R.id.editorial_content_match_correspondant_home_team);
        mAwayImage = (ImageView) findViewById(R.id.editorial_content_match_correspondant_away_image);
        mAwayName = (TextView) findViewById(R.id.editorial_content_match_correspondant_away_name);
        mAwayTeam = (TextView) findViewById(R.id.editorial_content_match_correspondant_away_team);

        // Initialize string resources and other resources
        Resources res = getResources();
        // The string is read once here, so setMatchCorrespondants does not look it up on every
        // call.
        mReporter = res.getString(R.string.match_reporter);

        // Configure container properties
        setOrientation(HORIZONTAL);
        // Sets full width and content height; a parent that adds this view with its own params
        // replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The same half default padding is applied to all four sides.
        int padding = res.getDimensionPixelSize(R.dimen.default_padding_half);
        setPadding(padding, padding, padding, padding);
    }

}
