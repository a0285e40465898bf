/*
 * Zero-argument callback holding one Resource and passing it, on invoke, to one of six handlers
 * chosen by the variant. Variants 0 to 2 go to the deletePrevLeague, deletePrevMemberLeague and
 * reActivateLeague classes, 3 and 4 go to two reJoinLeague handlers, and the rest go to the
 * updateFavTeam warning handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import com.bradara.calmetra.uclfantasy.business.utils.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceDispatcher implements Function0 {
    public final Resource resource;
    public final int variant;

    public ResourceDispatcher(Resource resource, int i) {
        this.variant = i;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$deletePrevLeague$1.createErrorEffect(this.resource);
            case 1:
                return LeagueHomeViewModel$deletePrevMemberLeague$1.errorEffect(this.resource);
            case 2:
                return LeagueHomeViewModel$reActivateLeague$1.errorEffect(this.resource);
            case 3:
                return LeagueHomeViewModel$reJoinLeague$1.errorMessageEffect(this.resource);
            case 4:
                return LeagueHomeViewModel$reJoinLeague$1.showWarningEffect(this.resource);
            // Variant 5 and any unlisted value land here.
            default:
                return LeagueHomeViewModel$updateFavTeam$1.showWarningEffect(this.resource);
        }
    }
}
