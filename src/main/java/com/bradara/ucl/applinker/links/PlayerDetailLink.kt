package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens the detail of the player that the link names, in the link's competition (id 108, key
 * PLAYER_DETAIL).
 */
@Module
@InstallIn(SingletonComponent::class)
class PlayerDetailLink {

    /**
     * The repository is resolved here when the link is built; the action does not use it.
     */
    @Provides
    @IntoSet
    fun makeLink(
        playerDetailOpener: PlayerDetailOpener,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
        order = 108,
        type = "PLAYER_DETAIL",
        contentType = CoreContent.Type.PLAYER_DETAIL,
        universalLinkPredicate = PlayerDetailLinkFilterUniversal,
        pushNotificationPredicate = PlayerDetailLinkFilterPushNotification,
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        val competitionId = output.competitionId
        // Push payloads carry the player under "id", universal links under "playerId".
        val playerId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["id"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["playerId"]
        }
        // Onboarding is marked skipped even when playerId is null and no screen opens.
        onboardingFlowManager.setSkipped(true)
        if (playerId != null) {
            // "/250016833/" gives "250016833".
            playerDetailOpener.openPlayerDetail(
                playerId.removeSurrounding("/"),
                null,
                null,
                listOf(PlayerDetailParams(competitionId)),
            )
        }
    }
}
