/*
 * Registers the MOMENTS link in the injected set of app links. The two named filters decide which
 * links match, and the action only marks onboarding skipped and then opens the hub.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the moments hub of the link's competition (id 118, key MOMENTS).
 */
@Module
@InstallIn(SingletonComponent::class)
class MomentsLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        momentsOpener: MomentsHubOpener,
        onboardingFlowManager: OnboardingFlowManager,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 118,
        type = "MOMENTS",
        contentType = CoreContent.Type.STORYTELLER_MOMENTS,
        universalLinkPredicate = MomentsLinkFilterUniversal,
        pushNotificationPredicate = MomentsLinkFilterPushNotification,
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        onboardingFlowManager.setSkipped(true)
        // The output's competition id is passed as is, with no slug lookup, unlike the player
        // ranking and match moments actions.
        momentsOpener.openMomentsHub(output.competitionId)
    }
}
