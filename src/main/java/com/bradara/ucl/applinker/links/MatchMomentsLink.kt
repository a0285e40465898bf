package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Plays the match moments of the competition that the link names (id 113, key MATCH_MOMENTS, content type VIDEOS).
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchMomentsLink {

    /**
     * The repository is resolved here when the link is built, while the executor is handed the unresolved Lazy. The
     * matcher checks both kinds of link: its push branch is the push filter.
     */
    @Provides
    @IntoSet
    fun makeLink(
        videosOpener: VideosOpener,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
        order = 113,
        type = "MATCH_MOMENTS",
        contentType = CoreContent.Type.VIDEOS,
        universalLinkPredicate = MatchMomentsLinkMatcher(this),
        pushNotificationPredicate = MatchMomentsLinkMatcher(this),
        rsRepository = rsRepository.get(),
        executeWork = MatchMomentsLinkExecutor(videosOpener, onboardingFlowManager, rsRepository),
    )
}
