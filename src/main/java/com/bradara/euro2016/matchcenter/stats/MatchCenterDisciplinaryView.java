/*
 * Shows a card of yellow cards, red cards and fouls committed for each team of a match. Every
 * constructor runs init, which does nothing in the layout editor and otherwise styles the card,
 * inflates its layout and caches the six text views. setData fills the home and away sides
 * independently from a MatchStats. A missing side is hidden, and a null MatchStats leaves the card
 * unchanged. All writes go through null-checked helpers.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.matchcenter.model.MatchStats;

public class MatchCenterDisciplinaryView extends CardView {

    private TextView mYellowHome;
    private TextView mYellowAway;

    private TextView mRedHome;
    private TextView mRedAway;

    private TextView mFoulHome;
    private TextView mFoulAway;

    public MatchCenterDisciplinaryView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterDisciplinaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterDisciplinaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The card setup matches the other stats cards: zero radius, shared elevation, and inflation
     * into this card before the findViewById lookups that depend on it.
     */
    private void init(Context context) {

        if (!isInEditMode()) {

            //
            // Set card attributes
            //
            setRadius(0);
            Resources resources = context.getResources();
            setCardElevation(resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation));

            LayoutInflater.from(context).inflate(R.layout.matchcenter_stats_disciplinary_view, this);

            //
            // Find views of the layout
            //

            // Yellow value
            mYellowHome = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_yellow_home);
            mYellowAway = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_yellow_away);

            // Red value
            mRedHome = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_red_home);
            mRedAway = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_red_away);

            // Fouls value
            mFoulHome = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_fouls_home);
            mFoulAway = (TextView) findViewById(R.id.matchcenter_stats_disciplinary_fouls_away);

            // Full parent width, content height, and half the default padding below the card.
            FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
            setLayoutParams(cardLayoutParams);
        }
    }

    /**
     * Nothing happens for null stats, so earlier values remain on screen.
     */
    public void setData(MatchStats stats) {
        if (stats != null) {

            // Values are written before the views are made visible, so a side that was hidden
            // shows its new numbers at once.
            if (stats.home != null){
                setText(mYellowHome, stats.home.yellowCard);
                setText(mRedHome, stats.home.redCard);
                setText(mFoulHome, stats.home.foulsCommitted);

                setVisibility(mYellowHome, VISIBLE);
                setVisibility(mRedHome, VISIBLE);
                setVisibility(mFoulHome,VISIBLE);
            }
            else{
                // The home texts become INVISIBLE, keeping their space and their old text
                // underneath.
                setVisibility(mYellowHome, INVISIBLE);
                setVisibility(mRedHome, INVISIBLE);
                setVisibility(mFoulHome,INVISIBLE);
            }

            if (stats.away != null){
                setText(mYellowAway, stats.away.yellowCard );
                setText(mRedAway, stats.away.redCard);
                setText(mFoulAway, stats.away.foulsCommitted);

                setVisibility(mYellowAway, VISIBLE);
                setVisibility(mRedAway, VISIBLE);
                setVisibility(mFoulAway,VISIBLE);
            }
            else{
                // The away side is hidden the same way, independently of the home side.
                setVisibility(mYellowAway, INVISIBLE);
                setVisibility(mRedAway, INVISIBLE);
                setVisibility(mFoulAway,INVISIBLE);
            }
        }
    }

    /**
     * Formats through StringUtils.toString, and a null view is skipped without error.
     */
    private void setText(TextView textView, int value){
        if (textView != null){
            String textValue = StringUtils.toString(value);
            textView.setText(textValue);
        }
    }

    /**
     * Null-safe, so a view absent after init in the layout editor does not throw.
     */
    private void setVisibility(View view, int visibility) {
        if (view != null)
            view.setVisibility(visibility);
    }
}
