/*
 * Builds the MOMENTS app link, whose content type is STORYTELLER_MOMENTS: makeLink gives the same
 * MomentsLink to a universal-link filter and a push filter. It resolves the remote-settings
 * repository for the link itself, and builds an action from the onboarding manager and the
 * moments-hub opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MomentsLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call, so links come only from makeLink.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            link: MomentsLink,
            momentsOpener: MomentsHubOpener,
            onboardingFlowManager: OnboardingFlowManager,
            rsRepository: Lazy<RSRepository>
        ): AnyAppLink {
            // The action receives no repository, neither Lazy nor resolved; only the link gets the
            // instance resolved by get().
            return AnyAppLink(
                id = 118,
                key = "MOMENTS",
                contentType = CoreContent.Type.STORYTELLER_MOMENTS,
                isValidUniversalLink = MomentsLinkFilter(link),
                isValidPushNotification = MomentsLinkPushFilter(link),
                rsRepository = rsRepository.get(),
                executeWork = MomentsLinkAction(
                    onboardingFlowManager, momentsOpener
                )
            )
        }
    }
}
