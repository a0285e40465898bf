/*
 * Runs one of four no-argument actions on the stored CreatePlayerFilterFragment, chosen by case
 * id. Ids 0 to 2 call the price, position and team arrow resets in
 * CreatePlayerFilterFragment$handleEffect$1$1$1$1, and any other id shows the fantasy popup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    public final int caseId;
    public final CreatePlayerFilterFragment fragment;

    public FragmentSupplier(CreatePlayerFilterFragment createPlayerFilterFragment, int i) {
        this.caseId = i;
        this.fragment = createPlayerFilterFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.resetPriceArrow(this.fragment);
            case 1:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.resetPositionArrow(this.fragment);
            case 2:
                return CreatePlayerFilterFragment$handleEffect$1$1$1$1.resetTeamArrow(this.fragment);
            // Reached by every id except 0, 1 and 2.
            default:
                return CreatePlayerFilterFragment.showFantasyPopup(this.fragment);
        }
    }
}
