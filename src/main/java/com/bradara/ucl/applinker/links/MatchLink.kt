package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the match detail that a MATCH link names (key MATCH), or, for a MATCH push of subtype HOSPITALITY,
 * the hospitality hub (and for the moreorless or predictor section the game of its match id).
 * Its order (131) stands in no file; no other link's predicates take a MATCH destination or push type, so the order changes no result,
 * unless one url gives outputs for several destinations (see the README).
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchLink {

    /**
     * The repository is resolved here when the link is built; the match service and the hospitality opener reach
     * the handler still wrapped in Lazy.
     */
    @Provides
    @IntoSet
    fun makeLink(
        matchService: Lazy<MatchService>,
        hospitalityHubOpener: Lazy<HospitalityHubOpener>,
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        ioDispatcher: CoroutineScope,
        gameOpener: GameOpener,
        matchDetailOpener: MatchDetailOpener,
        matchPollingService: MatchPollingService,
    ): AppLink = AnyAppLink(
        order = 131,
        type = "MATCH",
        contentType = CoreContent.Type.MATCH_DETAIL,
        universalLinkPredicate = MatchLinkMatcher(this),
        pushNotificationPredicate = MatchLinkMatcher(this),
        rsRepository = rsRepository.get(),
        executeWork = MatchLinkHandler(
            matchPollingService, gameOpener, matchDetailOpener, navigator, onboardingFlowManager, this,
            hospitalityHubOpener, matchService, rsRepository, ioDispatcher,
        ),
    )
}
