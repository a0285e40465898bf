/*
 * Builds the SETTINGS app link, whose content type is NOTIFICATION_SETTINGS: makeLink gives the
 * SettingsLink only to the push matcher, while the universal-link filter is built without
 * arguments. The executor receives the onboarding manager, profile opener and
 * notification-settings opener by position, in that order.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class SettingsLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Unlike the other factories' get(), this one calls DoubleCheck first; if that call returns,
     * the next line throws NullPointerException, so no AppLink is ever returned.
     */
    override fun get(): AppLink {
        DoubleCheck.a(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            link: SettingsLink,
            rsRepository: Lazy<RSRepository>,
            notificationSettingsOpener: NotificationSettingsOpener,
            onboardingFlowManager: OnboardingFlowManager,
            profileOpener: ProfileOpener
        ): AnyAppLink {
            return AnyAppLink(
                id = 103,
                key = "SETTINGS",
                contentType = CoreContent.Type.NOTIFICATION_SETTINGS,
                isValidUniversalLink = SettingsLinkFilter(),
                isValidPushNotification = SettingsLinkMatcher(link),
                rsRepository = rsRepository.get(),
                executeWork = SettingsLinkExecutor(
                    onboardingFlowManager, profileOpener, notificationSettingsOpener
                )
            )
        }
    }
}
