/*
 * Dispatches a one-argument callback to the captured fragment. Index 0 treats the value as an
 * Event and calls onEventReceived. Any other index treats it as a Boolean and calls
 * onToggleChanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

// Shared lambda: caseIndex selects which fragment callback runs.
public final class OtherUserTeamFragmentEventFunction implements Function1 {
    public final OtherUserTeamFragment fragment;
    public final int caseIndex;

    public OtherUserTeamFragmentEventFunction(OtherUserTeamFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int n = this.caseIndex;
        if (n != 0) {
            // A non-Boolean value here throws ClassCastException, while null passes the cast
            // unchanged.
            return OtherUserTeamFragment.onToggleChanged(this.fragment, (Boolean)value);
        }
        return OtherUserTeamFragment.onEventReceived(this.fragment, (Event)value);
    }
}
