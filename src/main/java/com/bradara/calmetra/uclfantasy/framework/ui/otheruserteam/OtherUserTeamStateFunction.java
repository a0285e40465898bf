/*
 * Applies one of four updates to its argument, using two captured values whose types depend on the
 * index. Indices 0 to 2 each turn an OtherUserTeamUiState into a result through
 * MVIOtherUserTeamViewModel helpers. Index 0 applies a match-day event, index 1 adds a match-day
 * list with the game-play state, and index 2 adds a compare team with its app-bar info. Any other
 * index passes a Boolean to the fragment's onMatchDayResult.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda: caseIndex selects which captured call runs.
public final class OtherUserTeamStateFunction implements Function1 {
    /**
     * Unlike the other dispatch classes here, the constructor takes caseIndex first rather than
     * last.
     */
    public final Object first;
    public final Object second;
    public final int caseIndex;

    public OtherUserTeamStateFunction(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    // In this branch first must be the fragment and second the MatchDayUiModel, or
                    // the casts throw.
                    return OtherUserTeamFragment.onMatchDayResult((OtherUserTeamFragment)this.first, (MatchDayUiModel)this.second, (Boolean)object);
                }
                return MVIOtherUserTeamViewModel.withCompareTeam((UserTeam)this.first, (OtherUserTeamAppBarInfoCompareActive)this.second, (OtherUserTeamUiState)object);
            }
            return MVIOtherUserTeamViewModel.withMatchDayList((List)this.first, (GamePlayState)this.second, (OtherUserTeamUiState)object);
        }
        return MVIOtherUserTeamViewModel$handleEvent$2.applyMatchDayState((OtherUserTeamUiEvent)this.first, (MVIOtherUserTeamViewModel)this.second, (OtherUserTeamUiState)object);
    }
}
