/*
 * Builds the PLAYER_RANKING app link: makeLink gives the PlayerRankingLink to both predicates and
 * to the executor. The executor also receives the player-ranking and in-the-zone openers, a
 * subscreen mapper, the onboarding manager and the unresolved repository. With six injected
 * parameters it takes the most of any factory here, and named arguments bind each one, so their
 * listed order does not matter.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.ui.playerranking.PlayerRankingSubscreenMapper
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class PlayerRankingLink_MakeLinkFactory : Factory<AppLink> {
    /**
     * Throws NullPointerException on each call; only makeLink produces a link.
     */
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            playerRanking: PlayerRankingLink,
            playerRankingOpener: PlayerRankingOpener,
            inTheZoneOpener: InTheZoneOpener,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager,
            playerRankingSubscreenMapper: PlayerRankingSubscreenMapper
        ): AnyAppLink {
            // The link holds the repository resolved here, while the executor receives the Lazy
            // and the same PlayerRankingLink that the two predicates check.
            return AnyAppLink(
                id = 122,
                key = "PLAYER_RANKING",
                contentType = CoreContent.Type.PLAYER_RANKING,
                isValidUniversalLink = PlayerRankingLinkFilter(playerRanking),
                isValidPushNotification = PlayerRankingLinkPushFilter(playerRanking),
                rsRepository = rsRepository.get(),
                executeWork = PlayerRankingExecutor(
                    onboardingFlowManager = onboardingFlowManager,
                    rsRepository = rsRepository,
                    inTheZoneOpener = inTheZoneOpener,
                    playerRankingSubscreenMapper = playerRankingSubscreenMapper,
                    playerRanking = playerRanking,
                    playerRankingOpener = playerRankingOpener
                )
            )
        }
    }
}
