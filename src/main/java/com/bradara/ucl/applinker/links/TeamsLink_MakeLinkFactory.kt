/*
 * Assembles the TEAMS app link with order 110. Unlike the factories that use the dashboard lambda,
 * its work step is a ComposeBlockLambda, which gets the repository as well as the onboarding
 * manager and the teams hub opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposeBlockLambda
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class TeamsLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: TeamsLink,
                     rsRepository: Lazy<RSRepository>,
                     onboardingFlowManager: OnboardingFlowManager,
                     teamsHubOpener: TeamsHubOpener): AnyAppLink {
            val type = CoreContent.Type.TEAMS
            val first = TeamsLinkLambda(link, 0)
            val second = TeamsLinkLambda(link, 1)
            val repository: RSRepository = rsRepository.get()
            // The work lambda receives the Lazy wrapper itself, not the instance resolved on the
            // line above, so it reaches the repository through that wrapper. The leading 12 is
            // passed through as given.
            val open = ComposeBlockLambda(12, onboardingFlowManager, teamsHubOpener, rsRepository)
            return AnyAppLink(110, "TEAMS", type, first, second, repository, open)
        }
    }
}
