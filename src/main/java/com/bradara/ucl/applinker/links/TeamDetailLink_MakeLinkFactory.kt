/*
 * Assembles the TEAM_DETAIL app link with order 109. makeLink binds two predicate lambdas to the
 * link and resolves the repository. It hands the onboarding manager and the team detail opener to
 * the shared dashboard lambda that runs when the link fires.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardLambda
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
class TeamDetailLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: TeamDetailLink,
                     rsRepository: Lazy<RSRepository>,
                     teamDetailOpener: TeamDetailOpener,
                     onboardingFlowManager: OnboardingFlowManager): AnyAppLink {
            val type = CoreContent.Type.TEAM_DETAIL
            val first = TeamDetailLinkLambda(link, 0)
            val second = TeamDetailLinkLambda(link, 1)
            val repository: RSRepository = rsRepository.get()
            // The lambda takes the onboarding manager before the opener, which is the reverse of
            // makeLink's own parameter order. The 15 is passed through as given; other factories
            // pass other values to the same class.
            val open = LeagueDashboardLambda(15, onboardingFlowManager, teamDetailOpener)
            return AnyAppLink(109, "TEAM_DETAIL", type, first, second, repository, open)
        }
    }
}
