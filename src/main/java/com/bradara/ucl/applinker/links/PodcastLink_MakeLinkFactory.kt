/*
 * Builds the PODCAST app link: makeLink wires one PodcastLink into a universal-link filter and a
 * push filter, and gives the action the podcast opener and onboarding manager by name. The
 * remote-settings repository is resolved once for the link and is not passed to the action.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PodcastLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call, so links are built only through makeLink.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            podcast: PodcastLink,
            podcastOpener: PodcastOpener,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager
        ): AnyAppLink {
            // All seven arguments are passed by name, so reordering them here changes nothing.
            return AnyAppLink(
                id = 124,
                key = "PODCAST",
                contentType = CoreContent.Type.PODCAST,
                isValidUniversalLink = PodcastLinkFilter(podcast),
                isValidPushNotification = PodcastLinkPushFilter(podcast),
                rsRepository = rsRepository.get(),
                executeWork = PodcastLinkAction(
                    onboardingFlowManager = onboardingFlowManager,
                    podcastOpener = podcastOpener
                )
            )
        }
    }
}
