/*
 * Handles a click on one of the two leaderboard tabs: it asks the Leaderboard to load the matching
 * list, has the header holder refresh its tab state, then reports the screen view to Tracker. Tab
 * id 0 loads list 1 and reports a LeaderboardVenue screen, while any other id loads list 2 and
 * reports LeaderboardAll.
 */
package com.bradara.hospitality.moreorless.fragments;

public final class LeaderboardTabClickListener implements android.view.View.OnClickListener {
    public final int tabId;
    public final com.bradara.hospitality.moreorless.fragments.Leaderboard leaderboard;
    public final com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder holder;

    public LeaderboardTabClickListener(com.bradara.hospitality.moreorless.fragments.Leaderboard leaderboard, com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder headerViewHolder, int i) {
        this.tabId = i;
        this.leaderboard = leaderboard;
        this.holder = headerViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.tabId;
        com.bradara.hospitality.moreorless.fragments.Leaderboard leaderboard = this.leaderboard;
        com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder headerViewHolder = this.holder;
        switch (i) {
            case 0:
                int i2 = com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder.defaultTab;
                leaderboard.loadLeaderboard(1);
                headerViewHolder.updateTabs(true);
                // The session is read from the main view model at click time; when it holds no
                // value yet, the venue screen is still reported, with a null venue, rather than
                // failing.
                com.bradara.hospitality.moreorless.api.model.Session sessionValue = (com.bradara.hospitality.moreorless.api.model.Session) leaderboard.getMainViewModel().getSession().getValue();
                com.bradara.hospitality.moreorless.util.Tracker.trackScreen(leaderboard.getContext(), new com.bradara.hospitality.moreorless.util.Tracker.Screen.LeaderboardVenue(sessionValue != null ? sessionValue.venue : null));
                return;
            default:
                int i3 = com.bradara.hospitality.moreorless.fragments.Leaderboard.HeaderViewHolder.defaultTab;
                // Same steps as tab 0, but the tracked screen is the fixed LeaderboardAll
                // instance, so no session lookup is needed.
                leaderboard.loadLeaderboard(2);
                headerViewHolder.updateTabs(true);
                com.bradara.hospitality.moreorless.util.Tracker.trackScreen(leaderboard.getContext(), com.bradara.hospitality.moreorless.util.Tracker.Screen.LeaderboardAll.INSTANCE);
                return;
        }
    }
}
