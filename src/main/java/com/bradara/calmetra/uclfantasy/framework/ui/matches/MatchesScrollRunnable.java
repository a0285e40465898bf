/*
 * Captures a RecyclerView, a matchday id and a MatchesDefaultScrollHelper so a scroll can be
 * deferred behind the Runnable interface. run forwards the three captured values unchanged to one
 * of two static helper routines.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import androidx.recyclerview.widget.RecyclerView;

// Deferred scroll action; kind selects which scroll routine runs.
public final class MatchesScrollRunnable implements Runnable {
    public final int kind;
    public final int matchdayId;
    public final RecyclerView popupListView;
    public final MatchesDefaultScrollHelper this_scrollToUpcomingMatch;

    /**
     * The matchday id is the second parameter and kind the last; swapping the two ints compiles
     * but picks the wrong routine or target.
     */
    public MatchesScrollRunnable(RecyclerView recyclerView, int i, MatchesDefaultScrollHelper matchesDefaultScrollHelper, int i2) {
        this.kind = i2;
        this.popupListView = recyclerView;
        this.matchdayId = i;
        this.this_scrollToUpcomingMatch = matchesDefaultScrollHelper;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MatchesDefaultScrollHelper.scrollPopupListToMatch(popupListView, this.matchdayId, this.this_scrollToUpcomingMatch);
                return;
            default:
                MatchesDefaultScrollHelper.observeAndScroll(popupListView, this.matchdayId, this.this_scrollToUpcomingMatch);
                return;
        }
    }
}
