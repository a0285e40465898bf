/*
 * Renders one row of a team's recent-results list: a win, draw or loss badge, a score line and a
 * date line. init inflates the row and caches its three text views. setData mirrors the row
 * depending on which side the team is on, then fills the texts from a Match and picks the badge.
 * The badge compares the match's winner id with either teamId or opponentTeamId, depending on
 * isHome.
 */
package com.bradara.euro2016.matchcenter.stats;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.calendar.model.Match;

public class MatchCenterFormGuideItemView extends RelativeLayout {

    private TextView mStatus;
    private TextView mTitle;
    private TextView mDate;


    public MatchCenterFormGuideItemView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterFormGuideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterFormGuideItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.matchcenter_stats_form_guide_item, this);

        Resources resources = context.getResources();
        // Half the default padding is applied above and below the row, with no horizontal padding.
        int verticalPadding = resources.getDimensionPixelSize(R.dimen.default_padding_half);
        this.setPadding(0, verticalPadding, 0, verticalPadding);

        mStatus = (TextView) findViewById(R.id.matchcenter_stats_form_status);
        mTitle = (TextView) findViewById(R.id.matchcenter_stats_form_title);
        mDate = (TextView) findViewById(R.id.matchcenter_stats_form_date);
    }

    /**
     * Must run after init, since it changes the layout params of the views found there. Each call
     * sets both the new rule and clears the opposite one, so a recycled row can switch sides
     * without keeping a stale rule.
     */
    public void setData(Match match, int teamId, int opponentTeamId, boolean isHome){
        // Swap the side of the layout elements
        RelativeLayout.LayoutParams statusLayoutParams = (LayoutParams) mStatus.getLayoutParams();
        // For isHome the badge aligns to the parent's right and the left alignment is cleared by
        // giving it anchor 0. For away it is the reverse.
        statusLayoutParams.addRule(isHome ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        statusLayoutParams.addRule(isHome ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, 0);

        RelativeLayout.LayoutParams titleLayoutParams = (LayoutParams) mTitle.getLayoutParams();
        // The title sits left of the badge for home rows and right of it for away rows. Anchor 0
        // removes the unused rule.
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, isHome ? R.id.matchcenter_stats_form_status : 0);
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, isHome ? 0 : R.id.matchcenter_stats_form_status);

        RelativeLayout.LayoutParams dateLayoutParams = (LayoutParams) mDate.getLayoutParams();
        // The date follows the same placement as the title, so both texts stay on the side
        // opposite the badge.
        dateLayoutParams.addRule(RelativeLayout.LEFT_OF, isHome ? R.id.matchcenter_stats_form_status : 0);
        dateLayoutParams.addRule(RelativeLayout.RIGHT_OF, isHome ? 0 : R.id.matchcenter_stats_form_status);

        // Title
        String matchTitle;
            // Builds text in the form "A 2 - 1 B" from the short names and scores, always home
            // first, whichever side the row is for.
            matchTitle = match.getHomeTeamShortName() + " " + match.getHomeScore() + " - " + match.getAwayScore() + " " + match.getAwayTeamShortName();
        mTitle.setText(matchTitle);

        // Date
        String matchDate = match.getDateTimeStr();
        // The competition name goes on its own line under the date only when StringUtils reports
        // it non-empty.
        if(!StringUtils.isEmpty(match.getCompetitionName())) {
            matchDate += "\n" + match.getCompetitionName() ;
        }
        mDate.setText(matchDate);

        // Status
        if (match.getIdWinnerTeam() == 0) {
            // A winner id of 0 is treated as a draw, whatever isHome is.
            mStatus.setText(getContext().getString(R.string.matchcenter_stats_form_guide_draw_short));
            mStatus.setBackgroundResource(R.drawable.background_stats_form_draw);
        }
        else if (isHome){
            // On a home row, a win means the winner id equals teamId; for example, with teamId 5,
            // a winner of 5 shows a win and any other non-zero id shows a loss.
            if (match.getIdWinnerTeam() == teamId){
                mStatus.setText(getContext().getString(R.string.matchcenter_stats_form_guide_win_short));
                mStatus.setBackgroundResource(R.drawable.background_stats_form_win);
            }
            else {
                mStatus.setText(getContext().getString(R.string.matchcenter_stats_form_guide_loss_short));
                mStatus.setBackgroundResource(R.drawable.background_stats_form_loss);
            }
        }
        else {
            // On an away row, a win is matched against opponentTeamId instead. With opponentTeamId
            // 9, a winner of 9 shows a win and any other non-zero id shows a loss.
            if (match.getIdWinnerTeam() == opponentTeamId) {
                mStatus.setText(getContext().getString(R.string.matchcenter_stats_form_guide_win_short));
                mStatus.setBackgroundResource(R.drawable.background_stats_form_win);
            } else {
                mStatus.setText(getContext().getString(R.string.matchcenter_stats_form_guide_loss_short));
                mStatus.setBackgroundResource(R.drawable.background_stats_form_loss);
            }
        }
    }
}
