/*
 * Bridges each update to TeamManagerImpl. Every instance carries the mediator, the manager and a
 * caseId fixed at construction. Invoke passes all three, together with the new value, to one
 * static TeamManagerImpl handler, so the handler receives both the mediator and the manager.
 * Eleven handlers are reachable, and each takes a Boolean, an Integer, a String or an Event
 * depending on its case.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team;

import androidx.lifecycle.MediatorLiveData;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

// Dispatches source updates of a MediatorLiveData to the team manager, selected by caseId.
public final class TeamManagerEventHandler implements Function1 {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final TeamManagerImpl teamManager;

    public TeamManagerEventHandler(MediatorLiveData mediatorLiveData, TeamManagerImpl teamManagerImpl, int i) {
        this.caseId = i;
        this.liveData = mediatorLiveData;
        this.teamManager = teamManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast depends on the case. Cases 0, 4, 7 and 8 expect a Boolean, 1 an Integer, 3 a
        // String, and 2, 5, 6, 9 and the default an Event. An instance fed a value of another type
        // throws ClassCastException on its first non-null update.
        switch (this.caseId) {
            case 0:
                return TeamManagerImpl.onSecondIntegralAdapterStored(this.liveData, this.teamManager, (Boolean) obj);
            case 1:
                return TeamManagerImpl.onIntegralAdaptersCountChanged(this.liveData, this.teamManager, (Integer) obj);
            case 2:
                return TeamManagerImpl.onFirstIntegralStored(this.liveData, this.teamManager, (Event) obj);
            case 3:
                return TeamManagerImpl.onTeamUiRefreshed(this.liveData, this.teamManager, (String) obj);
            case 4:
                return TeamManagerImpl.onFirstIntegralAdapterChanged(this.liveData, this.teamManager, (Boolean) obj);
            case 5:
                return TeamManagerImpl.onAutoFillAvailabilityChanged(this.liveData, this.teamManager, (Event) obj);
            case 6:
                return TeamManagerImpl.onSubstitutionAvailabilityFetched(this.liveData, this.teamManager, (Event) obj);
            case 7:
                return TeamManagerImpl.onSubstitutionIntegralAdapterHidden(this.liveData, this.teamManager, (Boolean) obj);
            case 8:
                return TeamManagerImpl.onSubstitutionModeExited(this.liveData, this.teamManager, (Boolean) obj);
            case 9:
                return TeamManagerImpl.onJokerIntegralAdapterRestored(this.liveData, this.teamManager, (Event) obj);
            // Case 10 and any unmatched code, such as 11 or -1, reach onActiveRevampChecked.
            default:
                return TeamManagerImpl.onActiveRevampChecked(this.liveData, this.teamManager, (Event) obj);
        }
    }
}
