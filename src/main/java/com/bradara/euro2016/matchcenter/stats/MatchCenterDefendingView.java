/*
 * Shows a card of four defending figures per team: balls recovered, tackles, blocks and
 * clearances, read from a MatchStats. Setup follows the attacking card: every constructor runs
 * init, which does nothing in the layout editor and otherwise styles the card, inflates its layout
 * and caches each text view. setData later writes the home and away sides independently. There are
 * no bars here, and each text and visibility change goes through a null-checked helper, so a view
 * the layout lacks is simply skipped.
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

public class MatchCenterDefendingView extends CardView {

    private TextView mBallsRecoveredHome;
    private TextView mBallsRecoveredAway;

    private TextView mTacklesHome;
    private TextView mTacklesAway;

    private TextView mBlocksHome;
    private TextView mBlocksAway;

    private TextView mClearancesHome;
    private TextView mClearancesAway;

    public MatchCenterDefendingView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterDefendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterDefendingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets a zero corner radius and the shared stats elevation, then inflates
     * matchcenter_stats_defending_view into this card before any lookup, because findViewById
     * searches only its children.
     */
    private void init(Context context) {

        if (!isInEditMode()) {

            //
            // Set card attributes
            //
            setRadius(0);
            Resources resources = context.getResources();
            setCardElevation(resources.getDimensionPixelSize(R.dimen.matchcenter_stats_card_elevation));

            LayoutInflater.from(context).inflate(R.layout.matchcenter_stats_defending_view, this);

            //
            // Find views of the layout
            //

            mBallsRecoveredHome = (TextView) findViewById(R.id.matchcenter_stats_defending_balls_home);
            mBallsRecoveredAway = (TextView) findViewById(R.id.matchcenter_stats_defending_balls_away);

            mTacklesHome = (TextView) findViewById(R.id.matchcenter_stats_defending_tackles_value_home);
            mTacklesAway = (TextView) findViewById(R.id.matchcenter_stats_defending_tackles_value_away);

            mBlocksHome = (TextView) findViewById(R.id.matchcenter_stats_defending_blocks_value_home);
            mBlocksAway = (TextView) findViewById(R.id.matchcenter_stats_defending_blocks_value_away);

            mClearancesHome = (TextView) findViewById(R.id.matchcenter_stats_defending_clearances_value_home);
            mClearancesAway =(TextView) findViewById(R.id.matchcenter_stats_defending_clearances_value_away);

            // The card fills the parent's width, wraps its content's height and leaves half the
            // default padding below it.
            FrameLayout.LayoutParams cardLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_half));
            setLayoutParams(cardLayoutParams);
        }
    }

    /**
     * A null MatchStats changes nothing. Otherwise each side is shown with fresh values, or hidden
     * when that side is null.
     */
    public void setData(MatchStats stats) {
        if (stats != null) {

            if (stats.home != null){
                setText(mBallsRecoveredHome, stats.home.recoveredBalls);
                setText(mTacklesHome, stats.home.tackleCompleted);
                // The blocks figure reads the blocked field, not the shotBlocked field shown as
                // blocked shots on the attacking card.
                setText(mBlocksHome, stats.home.blocked);
                setText(mClearancesHome, stats.home.clearancesCompleted);

                setVisibility(mBallsRecoveredHome, VISIBLE);
                setVisibility(mTacklesHome, VISIBLE);
                setVisibility(mBlocksHome, VISIBLE);
                setVisibility(mClearancesHome, VISIBLE);
            }
            else{
                // INVISIBLE keeps the layout space, and the earlier values stay in the views, only
                // hidden.
                setVisibility(mBallsRecoveredHome, INVISIBLE);
                setVisibility(mTacklesHome, INVISIBLE);
                setVisibility(mBlocksHome, INVISIBLE);
                setVisibility(mClearancesHome, INVISIBLE);
            }

            if (stats.away != null){
                setText(mBallsRecoveredAway, stats.away.recoveredBalls);
                setText(mTacklesAway,stats.away.tackleCompleted);
                setText(mBlocksAway, stats.away.blocked);
                setText(mClearancesAway, stats.away.clearancesCompleted);

                setVisibility(mBallsRecoveredAway, VISIBLE);
                setVisibility(mTacklesAway, VISIBLE);
                setVisibility(mBlocksAway, VISIBLE);
                setVisibility(mClearancesAway, VISIBLE);
            }
            else{
                setVisibility(mBallsRecoveredAway, INVISIBLE);
                setVisibility(mTacklesAway,INVISIBLE);
                setVisibility(mBlocksAway, INVISIBLE);
                setVisibility(mClearancesAway, INVISIBLE);
            }
        }
    }

    /**
     * Converts with StringUtils.toString and skips a null view, such as when init ran in the
     * layout editor.
     */
    private void setText(TextView textView, int value){
        if (textView != null){
            String textValue = StringUtils.toString(value);
            textView.setText(textValue);
        }
    }

    /**
     * Null-safe wrapper, for the same reason as setText.
     */
    private void setVisibility(View view, int visibility) {
        if (view != null)
            view.setVisibility(visibility);
    }
}
