package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the podcast screen (id 124, key PODCAST). The filters ask for no podcast id, so the screen
 * opens as the menu opens it, without one.
 */
@Module
@InstallIn(SingletonComponent::class)
class PodcastLink {

    @Provides
    @IntoSet
    fun makeLink(
        podcastOpener: PodcastOpener,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
        order = 124,
        type = "PODCAST",
        contentType = CoreContent.Type.PODCAST,
        universalLinkPredicate = { PodcastLinkFilterUniversal(it) },
        pushNotificationPredicate = { PodcastLinkFilterPushNotification(it) },
        rsRepository = rsRepository.get(),
    ) { _, _, _ ->
        onboardingFlowManager.setSkipped(true)
        podcastOpener.openPodcast(null)
    }
}
