/*
 * Wraps a TeamView as a one-argument Kotlin Function1, so one type can observe a TogglerValue
 * stream, an initial-setup Boolean and two Event streams. The caseId set in the constructor
 * selects the static TeamView method, which receives the view and the cast value.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the team view's callbacks, selected by caseId.
public final class TeamViewCallback implements Function1 {
    public final int caseId;
    public final TeamView teamView;

    public TeamViewCallback(TeamView teamView, int i) {
        this.caseId = i;
        this.teamView = teamView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return TeamView.onTogglerEvent(this.teamView, (TogglerValue) obj);
            case 1:
                return TeamView.onInitialSetupObserved(this.teamView, (Boolean) obj);
            case 2:
                return TeamView.onReloadViewsEvent(this.teamView, (Event) obj);
            // Both Event cases share a type, so only caseId separates them: 2 reloads views, while
            // 3 or any unmatched value requests a player reload. Swapping these codes still
            // compiles and runs without error.
            default:
                return TeamView.onPlayerReloadRequestedEvent(this.teamView, (Event) obj);
        }
    }
}
