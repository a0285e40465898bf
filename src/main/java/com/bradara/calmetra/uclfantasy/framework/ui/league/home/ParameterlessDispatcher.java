/*
 * Zero-argument callback with no captured data that selects one of twelve static targets by its
 * variant. Variants 0 and 1 call LeagueHomeViewModel, 2 to 5 call LeagueRejoinReactivateKt, 6 to 9
 * call NoMemeberCardKt, and 10 onward call PrivateLeagueCardWithMemberListKt, returning whatever
 * the target returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;

public final class ParameterlessDispatcher implements Function0 {
    /**
     * Never changes after construction, so each instance always dispatches to the same target.
     */
    public final int variant;

    public ParameterlessDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel.leagueCodeCopiedEffect();
            case 1:
                return LeagueHomeViewModel.refreshLeagueEffect();
            case 2:
                return LeagueRejoinReactivateKt.privateLeagueCardNoOp();
            case 3:
                return LeagueRejoinReactivateKt.emptyPreviewDelete();
            case 4:
                return LeagueRejoinReactivateKt.emptyPreviewRejoin();
            case 5:
                return LeagueRejoinReactivateKt.emptyPreviewReactivate();
            case 6:
                return NoMemeberCardKt.emptyInviteClick();
            case 7:
                return NoMemeberCardKt.emptyShareClick();
            case 8:
                return NoMemeberCardKt.emptyCopyClick();
            case 9:
                return NoMemeberCardKt.emptyViewLeagueClick();
            case 10:
                return PrivateLeagueCardWithMemberListKt.previewCardInviteFriendsClick();
            // Variant 11 and every value outside 0 to 10, including negatives, fall through to
            // previewCardViewLeagueClick.
            default:
                return PrivateLeagueCardWithMemberListKt.previewCardViewLeagueClick();
        }
    }
}
