/*
 * Zero-argument callback holding a Resource.Error. Variant 0 hands it to the createLeague error
 * effect and any other value hands it to the joinLeague one; the result is returned.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import com.bradara.calmetra.uclfantasy.business.utils.Resource;

import kotlin.jvm.functions.Function0;

public final class ResourceErrorDispatcher implements Function0 {
    /**
     * Typed as Resource.Error, so only the error case of a Resource can be wrapped.
     */
    public final Resource.Error error;
    public final int variant;

    public ResourceErrorDispatcher(Resource.Error error, int i) {
        this.variant = i;
        this.error = error;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$createLeague$1.toErrorEffect(this.error);
            default:
                return LeagueHomeViewModel$joinLeague$1.errorEffect(this.error);
        }
    }
}
