/*
 * Zero-argument callback holding a Resource.Success. On invoke, it passes the result to one of
 * four handlers in the deletePrevLeague, deletePrevMemberLeague, reActivateLeague and reJoinLeague
 * classes, picked by the variant.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import com.bradara.calmetra.uclfantasy.business.utils.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceSuccessDispatcher implements Function0 {
    public final Resource.Success success;
    public final int variant;

    public ResourceSuccessDispatcher(Resource.Success success, int i) {
        this.variant = i;
        this.success = success;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$deletePrevLeague$1.createSuccessEffect(this.success);
            case 1:
                return LeagueHomeViewModel$deletePrevMemberLeague$1.successEffect(this.success);
            case 2:
                return LeagueHomeViewModel$reActivateLeague$1.successEffect(this.success);
            // Variant 3 and any value outside 0 to 2 reach the reJoinLeague handler.
            default:
                return LeagueHomeViewModel$reJoinLeague$1.successMessageEffect(this.success);
        }
    }
}
