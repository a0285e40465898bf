/*
 * Builds the MATCHES_DRAWS app link: makeLink pairs two predicate objects built without arguments
 * with an executor given the onboarding manager, navigator, matches opener and the unresolved
 * repository. The MatchesDrawsLink instance passed in reaches neither predicate nor the executor;
 * it only has to exist for the call.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class MatchesDrawsLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on every call; makeLink is the path that yields a link.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            matchesDraws: MatchesDrawsLink,
            navigator: Navigator,
            rsRepository: Lazy<RSRepository>,
            matchesOpener: MatchesOpener,
            onboardingFlowManager: OnboardingFlowManager
        ): AnyAppLink {
            // The universal-link check uses the Filter class and the push check uses the Matcher
            // class, the opposite pairing to the match-moments link. The executor's arguments are
            // named, so their listed order does not matter.
            return AnyAppLink(
                id = 112,
                key = "MATCHES_DRAWS",
                contentType = CoreContent.Type.MATCHES_DRAWS,
                isValidUniversalLink = MatchesDrawsLinkFilter(),
                isValidPushNotification = MatchesDrawsLinkMatcher(),
                rsRepository = rsRepository.get(),
                executeWork = MatchesDrawsLinkExecutor(
                    onboardingFlowManager = onboardingFlowManager,
                    navigator = navigator,
                    matchesOpener = matchesOpener,
                    rsRepository = rsRepository
                )
            )
        }
    }
}
