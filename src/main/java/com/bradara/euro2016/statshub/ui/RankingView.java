/*
 * Shows one stat as a titled card with up to five ranked rows, filled either from team stats or
 * from player stats. setTeamStats and setPlayerStats store the filter and list and set the title
 * from the filter. They then pass each of the five RankingItemView children its index, hiding the
 * rows the list does not reach. Clicks on the card and on the share icon both arrive in onClick,
 * which forwards them to the RankingViewListener along with this view, and its getters then expose
 * the stored filter and lists.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.statshub.model.TeamStats;

import java.util.List;

/**
 * A {@link FrameLayout} implementation which displays any kind of stat.
 * Not only the stat itself is displayed, but the view also gives actionable controls, such as the
 * share button.
 */
public class RankingView extends FrameLayout implements View.OnClickListener {
    /**
     * Filter from the most recent setter call, used for the title and rows and returned by
     * getFilter; null before either setter runs.
     */
    private StatFilter mFilter;

    private TextView mTitle;
    private ImageView mShareIcon;

    private RankingItemView mFirstItemRanking;
    private RankingItemView mSecondItemRanking;
    private RankingItemView mThirdItemRanking;
    private RankingItemView mFourthItemRanking;
    private RankingItemView mFifthItemRanking;

    /**
     * The team and player lists are stored independently; setting one leaves the other as it was.
     */
    private List<TeamStats> mTeamStatLists;
    private List<PlayerStatValue> mPlayerStatLists;
    
    private RankingViewListener mListener;

    public RankingView(Context context) {
        super(context);
        init(context, null);
    }

    public RankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public RankingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Inflated with attachToRoot true, so the card layout becomes this FrameLayout's children
        // before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.players_ranking_view, this, true);

        mTitle = (TextView) findViewById(R.id.ranking_item_view_title);
        mShareIcon = (ImageView) findViewById(R.id.ranking_item_view_share_icon);
        mFirstItemRanking = (RankingItemView) findViewById(R.id.ranking_item_view_1);
        mSecondItemRanking = (RankingItemView) findViewById(R.id.ranking_item_view_2);
        mThirdItemRanking = (RankingItemView) findViewById(R.id.ranking_item_view_3);
        mFourthItemRanking = (RankingItemView) findViewById(R.id.ranking_item_view_4);
        mFifthItemRanking = (RankingItemView) findViewById(R.id.ranking_item_view_5);

        mShareIcon.setOnClickListener(this);
        // The share icon gets this view as its click listener but starts hidden.
        mShareIcon.setVisibility(View.GONE);

        // A foreground drawable is set over the whole card, and the card is made clickable through
        // this view's own listener.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
        setOnClickListener(this);
    }

    /**
     * Updates the view with the corresponding {@link StatFilter} and {@link TeamStats}
     *
     * @param filter    the filter
     * @param teamStats the TeamStats
     */
    public void setTeamStats(final StatFilter filter, List<TeamStats> teamStats) {
        mTeamStatLists = teamStats;
        mFilter = filter;
        
        mTitle.setText(mFilter.getLabelStringRes());

        // Indices 0 to 4 map to the five rows in order; the list must not be null, since each
        // update calls size() on it.
        updateTeamItemRanking(mFirstItemRanking, 0, mFilter, teamStats);
        updateTeamItemRanking(mSecondItemRanking, 1, mFilter, teamStats);
        updateTeamItemRanking(mThirdItemRanking, 2, mFilter, teamStats);
        updateTeamItemRanking(mFourthItemRanking, 3, mFilter, teamStats);
        updateTeamItemRanking(mFifthItemRanking, 4, mFilter, teamStats);
    }

    /**
     * Updates the view with the corresponding {@link StatFilter} and {@link PlayerStatValue}
     *
     * @param filter        the filter
     * @param playerStats   the PlayerStatValue
     */
    public void setPlayerStats(final StatFilter filter, List<PlayerStatValue> playerStats) {
        mPlayerStatLists = playerStats;
        mFilter = filter;
        
        mTitle.setText(filter.getLabelStringRes());

        updatePlayerItemRanking(mFirstItemRanking, 0, mFilter, playerStats);
        updatePlayerItemRanking(mSecondItemRanking, 1, mFilter, playerStats);
        updatePlayerItemRanking(mThirdItemRanking, 2, mFilter, playerStats);
        updatePlayerItemRanking(mFourthItemRanking, 3, mFilter, playerStats);
        updatePlayerItemRanking(mFifthItemRanking, 4, mFilter, playerStats);
    }

    private void updateTeamItemRanking(RankingItemView rankingItemView, int rankingIndex,
                                       StatFilter filter, List<TeamStats> statsRankings) {
        // Rows past the end of the list are hidden: with three entries, rows four and five become
        // GONE, and an empty list hides all five. The displayed rank is the index plus one, so
        // index 0 shows as rank 1, the row that RankingItemView renders in bold.
        if (rankingIndex < statsRankings.size()) {
            rankingItemView.setTeam(rankingIndex + 1, filter, statsRankings.get(rankingIndex));
            rankingItemView.setVisibility(View.VISIBLE);
        } else {
            rankingItemView.setVisibility(View.GONE);
        }
    }

    private void updatePlayerItemRanking(RankingItemView rankingItemView, int rankingIndex,
                                         StatFilter filter, List<PlayerStatValue> statsRankings) {
        // Same rule as the team variant, binding a PlayerStatValue instead.
        if (rankingIndex < statsRankings.size()) {
            rankingItemView.setPlayer(rankingIndex + 1, filter, statsRankings.get(rankingIndex));
            rankingItemView.setVisibility(View.VISIBLE);
        } else {
            rankingItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the share icon is matched by id; of the two views given this listener, the card
        // itself falls to the default branch and counts as a ranking click.
        switch (v.getId()) {
            case R.id.ranking_item_view_share_icon:
                onShareButtonClick();
                break;
            default:
                onRankingViewClick();
        }
    }

    public void setListener(RankingViewListener listener) {
        mListener = listener;
    }

    private void onRankingViewClick() {
        // Clicks are silently ignored while no listener is set.
        if(mListener != null) {
            mListener.onRankingViewClick(this);
        }
    }

    private void onShareButtonClick() {
        if(mListener != null) {
            mListener.onShareButtonClick(this);
        }
    }

    /**
     * Returns the list as last passed to setPlayerStats, or null if it was never called.
     */
    public List<PlayerStatValue> getPlayerStatLists() {
        return mPlayerStatLists;
    }

    public List<TeamStats> getTeamStatLists() {
        return mTeamStatLists;
    }
    
    public StatFilter getFilter() {
        return mFilter;
    }
}
