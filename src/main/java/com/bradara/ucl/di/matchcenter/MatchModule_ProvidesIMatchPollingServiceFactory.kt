/*
 * Dagger factory type for IMatchPollingService. Its static providesIMatchPollingService builds a
 * MatchModule$providesIMatchPollingService$1 from a match unit composition mapper, the match
 * polling service and a language service. It hands all three straight to that constructor.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MatchModule_ProvidesIMatchPollingServiceFactory : Factory<IMatchPollingService> {

    override fun get(): IMatchPollingService {
        throw NullPointerException()
    }

    companion object {
        /**
         * JvmStatic exposes the function as a static method on the factory class for Java callers,
         * not only through Companion.
         */
        @JvmStatic
        fun providesIMatchPollingService(
            matchUnitCompositionMapper: MatchUnitCompositionMapper,
            matchPollingService: MatchPollingService,
            ecLanguageService: ECLanguageService
        ): `MatchModule$providesIMatchPollingService$1` =
            `MatchModule$providesIMatchPollingService$1`(matchUnitCompositionMapper, matchPollingService, ecLanguageService)
    }
}
