/*
 * Shows a card with two columns of recent matches, one for the home team and one for the away
 * team, filled from a FormGuide. Every constructor calls init, which inflates the layout into the
 * card and looks up the two columns and the centre divider. setData must therefore run after
 * construction. It reuses existing rows in each column, adds rows when a list is longer, and hides
 * surplus rows. It then anchors the divider's bottom to the longer column.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.model.FormGuide;

import java.util.List;

public class MatchCenterFormGuideView extends CardView {

    /**
     * Home and away column containers, found once in init and refilled by every setData call.
     */
    private LinearLayout mHome;
    private LinearLayout mAway;
    /**
     * Centre divider whose ALIGN_BOTTOM rule setData rewrites on each call.
     */
    private View mDivider;

    public MatchCenterFormGuideView(final Context context) {
        super(context);
        init(context);
    }

    public MatchCenterFormGuideView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterFormGuideView(final Context context, final AttributeSet attrs,
                                    final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Init the view.
     *
     * @param context Context
     */
    protected void init(final Context context) {

        // Disable corner radius
        setRadius(0L);

        final Resources resources = context.getResources();
        final int cardElevation =
                resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation);
        setCardElevation(cardElevation);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this card as root attaches the layout's views as its children, which is
        // what lets the findViewById calls below resolve them.
        inflater.inflate(R.layout.matchcenter_stats_form_guide, this);

        mHome = (LinearLayout)findViewById(R.id.matchcenter_stats_form_home);
        mAway = (LinearLayout)findViewById(R.id.matchcenter_stats_form_away);
        mDivider = findViewById(R.id.matchcenter_stats_form_center);

        // Full width, height following the content, and a half-padding bottom margin under the
        // card.
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
        setLayoutParams(params);
    }

    /**
     * Set the data for the view.
     *
     * @param formGuide FormGuide
     */
    public void setData(final FormGuide formGuide) {

        // Two passes over the same steps: i == 0 puts the home matches into mHome and i == 1 puts
        // the away matches into mAway; the last argument to each row's setData tells it which side
        // it is on.
        for (int i = 0; i < 2; i++) {

            final List<Match> matches;
            if (i == 0) {
                matches = formGuide.getHomeMatches();
            } else {
                matches = formGuide.getAwayMatches();
            }

            final LinearLayout parent;
            if (i == 0) {
                parent = mHome;
            } else {
                parent = mAway;
            }

            int index;
            // index is declared outside the loop so that afterwards it equals the number of
            // matches shown, which is where hiding of leftover rows begins.
            for (index = 0; index < matches.size(); index++) {
                MatchCenterFormGuideItemView itemView;
                // A child at this position is reused only if it is already an item view; otherwise
                // a new row is appended to the end of the column.
                if (index < parent.getChildCount()
                        && parent.getChildAt(index) instanceof MatchCenterFormGuideItemView) {
                    itemView = (MatchCenterFormGuideItemView)parent.getChildAt(index);
                } else {
                    itemView = new MatchCenterFormGuideItemView(getContext());
                    parent.addView(itemView);
                }

                // Needed because an earlier call with a longer list may have set this row to GONE.
                itemView.setVisibility(VISIBLE);
                itemView.setData(matches.get(index),
                        formGuide.getHomeTeamId(),
                        formGuide.getAwayTeamId(),
                        i == 0);
            }

            // Example: an earlier call filled 5 rows and this one has 3 matches, so rows 3 and 4
            // become GONE; they are kept rather than removed so a later, longer list can reuse
            // them.
            for (int subIndex = index; subIndex < parent.getChildCount(); subIndex++) {
                parent.getChildAt(subIndex).setVisibility(GONE);
            }
        }

        // The divider sits in a RelativeLayout, so its params are cast to that type. Example: with
        // 5 home and 3 away matches it aligns to the home column, and on a tie it aligns to the
        // away column.
        final RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams)mDivider.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_BOTTOM, formGuide.getHomeMatches().size()
                > formGuide.getAwayMatches().size()
                ? R.id.matchcenter_stats_form_home
                : R.id.matchcenter_stats_form_away);
    }

}
