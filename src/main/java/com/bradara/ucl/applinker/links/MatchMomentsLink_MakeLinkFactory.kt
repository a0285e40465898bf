/*
 * Builds the MATCH_MOMENTS app link: the companion's makeLink hands one MatchMomentsLink to both a
 * universal-link matcher and a push filter. It resolves the remote-settings repository once for
 * the link, and gives the executor the video opener, the onboarding manager and the repository
 * still wrapped in Lazy.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class MatchMomentsLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call, so the link is obtained only through makeLink.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            match: MatchMomentsLink,
            videosOpener: VideosOpener,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager
        ): AnyAppLink {
            // The repository is resolved here with get() for the link itself, while the executor
            // is handed the Lazy wrapper unresolved.
            return AnyAppLink(
                id = 113,
                key = "MATCH_MOMENTS",
                contentType = CoreContent.Type.VIDEOS,
                isValidUniversalLink = MatchMomentsLinkMatcher(match),
                isValidPushNotification = MatchMomentsLinkFilter(match),
                rsRepository = rsRepository.get(),
                executeWork = MatchMomentsLinkExecutor(
                    videosOpener, onboardingFlowManager, rsRepository
                )
            )
        }
    }
}
