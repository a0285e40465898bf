/*
 * Builds the PLAYER_DETAIL app link: makeLink feeds one PlayerDetailLink to both a universal-link
 * filter and a push filter. It wraps the player-detail opener and the onboarding manager in the
 * action passed as executeWork.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class PlayerDetailLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call, so the factory instance never yields a link and
     * callers use makeLink.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            link: PlayerDetailLink,
            playerDetailOpener: PlayerDetailOpener,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager
        ): AnyAppLink {
            // rsRepository.get() resolves the Lazy here, and dagger.Lazy hands back the same
            // instance on later get() calls. The action is built without the repository.
            return AnyAppLink(
                id = 108,
                key = "PLAYER_DETAIL",
                contentType = CoreContent.Type.PLAYER_DETAIL,
                isValidUniversalLink = PlayerDetailLinkFilter(link),
                isValidPushNotification = PlayerDetailLinkPushFilter(link),
                rsRepository = rsRepository.get(),
                executeWork = PlayerDetailLinkAction(
                    onboardingFlowManager, playerDetailOpener
                )
            )
        }
    }
}
