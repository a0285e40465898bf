/*
 * Assembles the USER_PROFILE link with order 104. Its work is a dashboard lambda holding the
 * onboarding manager and the profile opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.ProfileOpener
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
class UserProfileLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: UserProfileLink,
                     rsRepository: Lazy<RSRepository>,
                     onboardingFlowManager: OnboardingFlowManager,
                     profileOpener: ProfileOpener): AnyAppLink {
            // The universal-link predicate is a SharedLinkLambda that is not given the link, so it
            // depends only on the 1 passed to it. The push predicate is bound to the link with 2,
            // not with the 0 and 1 that the other factories use.
            val first = SharedLinkLambda(1)
            val second = UserProfileLinkLambda(link, 2)
            val repository: RSRepository = rsRepository.get()
            val open = LeagueDashboardLambda(18, onboardingFlowManager, profileOpener)
            // This link has no content type.
            return AnyAppLink(104, "USER_PROFILE", null, first, second, repository, open)
        }
    }
}
