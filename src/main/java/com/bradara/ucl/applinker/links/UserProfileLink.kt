package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.ProfileOpener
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
 * Opens the user's profile (id 104, key USER_PROFILE; no content type). Only push notifications of
 * type USER_PROFILE lead here; no universal link does.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserProfileLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        profileOpener: ProfileOpener,
    ): AppLink = AnyAppLink(
        order = 104,
        type = "USER_PROFILE",
        contentType = null,
        universalLinkPredicate = { false },
        pushNotificationPredicate = { "USER_PROFILE" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        // Onboarding is marked skipped before the profile opens.
        onboardingFlowManager.setSkipped(true)
        profileOpener.openProfile(output.competitionId)
    }
}
