package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.NotificationSettingsOpener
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
 * Opens the notification settings over the profile (id 103, key SETTINGS). Only push
 * notifications of type SETTINGS with subtype NOTIFICATIONS lead here; no universal link does.
 */
@Module
@InstallIn(SingletonComponent::class)
class SettingsLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        notificationSettingsOpener: NotificationSettingsOpener,
        onboardingFlowManager: OnboardingFlowManager,
        profileOpener: ProfileOpener,
    ): AppLink = AnyAppLink(
        order = 103,
        type = "SETTINGS",
        contentType = CoreContent.Type.NOTIFICATION_SETTINGS,
        universalLinkPredicate = { false },
        pushNotificationPredicate = { "SETTINGS" == it.type && it.subType == "NOTIFICATIONS" },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        val competitionId = output.competitionId
        onboardingFlowManager.setSkipped(true)
        // The profile opens first and the notification settings over it, both for the same
        // competition.
        profileOpener.openProfile(competitionId)
        notificationSettingsOpener.openNotificationSettings(competitionId)
    }
}
