/*
 * Shows a pre-match pitch for an editorial lineup item inside a flat card. setLineup rejects items
 * without a lineup or match, splits each side's players into a special-kind entry, fielded players
 * and the rest, reads the team colours, then hands the match and the two fielded lists to a single
 * pitch child, creating it on first use. The pitch listener must be set before that first
 * setLineup, since it is only passed on when the pitch view is created.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentLineup;
import com.bradara.euro2016.matchcenter.lineup.MatchCenterLineupPitchListener;
import com.bradara.euro2016.matchcenter.lineup.MatchCenterLineupPreMatchPitchView;
import com.bradara.euro2016.matchcenter.lineup.model.Lineup;
import com.bradara.euro2016.model.Player;

import java.util.ArrayList;

public class EditorialContentLineupView extends CardView {

    private EditorialContentLineup mLineup;
    /**
     * These lists are reused across calls and cleared at the start of each setLineup; the pitch
     * view is passed the same home and away list objects.
     */
    private ArrayList<Player> mHome = new ArrayList<>();
    private ArrayList<Player> mAway = new ArrayList<>();
    private ArrayList<Player> mHomeSubs = new ArrayList<>();
    private ArrayList<Player> mAwaySubs = new ArrayList<>();
    private Player mHomeCoach;
    private Player mAwayCoach;
    private int mHomeColor;
    private int mAwayColor;
    private MatchCenterLineupPitchListener mPitchListener;

    public EditorialContentLineupView(Context context) {
        super(context);
        init(context);
    }

    public EditorialContentLineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditorialContentLineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){
        // In the layout editor the card keeps its default radius and params.
        if(isInEditMode()) return;
        setRadius(0);
        int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, bottomMargin);
        setLayoutParams(lp);
    }

    public void setLineup(EditorialContentLineup data){
        // Returning early leaves the previous lineup and pitch as they were.
        if(data == null || data.getLineup() == null || data.getLineup().getMatch() == null) return;
        mLineup = data;

        mHome.clear();
        mAway.clear();
        mHomeSubs.clear();
        mAwaySubs.clear();
        mHomeColor = mLineup.getLineup().getMatch().getHomeColorValue();
        mAwayColor = mLineup.getLineup().getMatch().getAwayColorValue();

        Lineup lineup = mLineup.getLineup();
        if(lineup.getHomePlayers() != null ){
            // Each player lands in exactly one bucket, checked in order: special kind first, so
            // such a player is never counted as fielded even if isFielded is true.
            for(Player p : lineup.getHomePlayers()){
                if(p.isSpecialKind()){
                    mHomeCoach = p;
                } else if(p.isFielded()){
                    mHome.add(p);
                } else {
                    mHomeSubs.add(p);
                }
            }
        }

        if(lineup.getAwayPlayers() != null ){
            for(Player p : lineup.getAwayPlayers()){
                if(p.isSpecialKind()){
                    mAwayCoach = p;
                } else if(p.isFielded()){
                    mAway.add(p);
                } else {
                    mAwaySubs.add(p);
                }
            }
        }

        // An existing pitch in child 0 is reused; otherwise any other children are removed and a
        // new pitch is added, which keeps the cast below valid.
        if(getChildCount() <= 0 || !(getChildAt(0) instanceof MatchCenterLineupPreMatchPitchView)){
            if(getChildCount() > 0){
                removeAllViews();
            }
            MatchCenterLineupPreMatchPitchView view = new MatchCenterLineupPreMatchPitchView(getContext());
            view.setListener(mPitchListener);
            addView(view);
        }

        ((MatchCenterLineupPreMatchPitchView) getChildAt(0)).setMatchEditorial(lineup.getMatch(), mHome, mAway );

    }

    public void setPitchListener(MatchCenterLineupPitchListener listener) {
        mPitchListener = listener;
    }
}
