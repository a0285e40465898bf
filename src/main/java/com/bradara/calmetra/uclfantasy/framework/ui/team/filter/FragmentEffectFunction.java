/*
 * Forwards a single argument to one of six static handlers tied to a CreatePlayerFilterFragment,
 * selected by the stored case id. Ids 0 to 2 hand filter options, selected skills or selected
 * teams to routines in CreatePlayerFilterFragment$handleEffect$1$1$1$1. Ids 3 and 4 pass a Player
 * to the fragment's click handlers, and the default submits a list of teams. The argument is cast
 * to the type each handler expects, so a mismatched value throws ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.business.domain.player.Player;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FragmentEffectFunction implements Function1 {
    public final int caseId;
    public final CreatePlayerFilterFragment fragment;

    public FragmentEffectFunction(CreatePlayerFilterFragment createPlayerFilterFragment, int i) {
        this.caseId = i;
        this.fragment = createPlayerFilterFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.onFilterOptionsChanged(this.fragment, (FilterOptions) p1);
            case 1:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.onSkillsSelected(this.fragment, (List) p1);
            case 2:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.onTeamsSelected(this.fragment, (List) p1);
            case 3:
                return CreatePlayerFilterFragment.handlePlayerInfoClick(this.fragment, (Player) p1);
            case 4:
                return CreatePlayerFilterFragment.handleItemClick(this.fragment, (Player) p1);
            default:
                return CreatePlayerFilterFragment.submitAllTeams(this.fragment, (List) p1);
        }
    }
}
