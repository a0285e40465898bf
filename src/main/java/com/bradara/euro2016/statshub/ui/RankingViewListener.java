package com.bradara.euro2016.statshub.ui;

/**
 * Told by RankingView when the ranking or its share button is tapped.
 */
public interface RankingViewListener {
    void onRankingViewClick(RankingView rankingView);

    void onShareButtonClick(RankingView rankingView);
}
