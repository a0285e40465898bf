package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.inthezone.data.isInTheZoneEnabled
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.playerranking.IPlayerRankingSubscreenMapper
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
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
 * Opens the player ranking on the tab that the link names, or In the Zone where the competition
 * has it (id 122, key PLAYER_RANKING).
 */
@Module
@InstallIn(SingletonComponent::class)
class PlayerRankingLink {

    /**
     * The link's tab is matched against the remote settings' tab names ignoring case, as the
     * subscreen mapper reads them; a missing or unknown tab gives null.
     */
    fun toSubscreen(tab: String?): PlayerRankingSubscreen? =
        when (RsTab.entries.firstOrNull { it.name.equals(tab, ignoreCase = true) }) {
            RsTab.RANKING -> PlayerRankingSubscreen.Ranking
            RsTab.ARTICLES -> PlayerRankingSubscreen.Articles
            RsTab.VIDEOS -> PlayerRankingSubscreen.Videos
            RsTab.HOW_IT_WORKS -> PlayerRankingSubscreen.HowItWorks
            else -> null
        }

    /**
     * The repository is resolved here when the link is built; the action resolves it again.
     */
    @Provides
    @IntoSet
    fun makeLink(
        playerRankingOpener: PlayerRankingOpener,
        inTheZoneOpener: InTheZoneOpener,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        playerRankingSubscreenMapper: IPlayerRankingSubscreenMapper,
    ): AppLink = AnyAppLink(
        order = 122,
        type = "PLAYER_RANKING",
        contentType = CoreContent.Type.PLAYER_RANKING,
        universalLinkPredicate = PlayerRankingLinkFilterUniversal,
        pushNotificationPredicate = PlayerRankingLinkFilterPushNotification,
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        onboardingFlowManager.setSkipped(true)
        // Both sources use the keys "tab" and "competitionSlug".
        val data = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues
        }
        val tab = data["tab"]
        val competition = data["competitionSlug"]?.let { rsRepository.get().getCompetitionBySlug(it) }
        // The output's own id when the slug is absent or matches no competition.
        val competitionId = competition?.competitionId ?: output.competitionId
        if (rsRepository.get().isInTheZoneEnabled(competitionId)) {
            inTheZoneOpener.openInTheZone()
        } else {
            // The tab's index among the competition's subscreens, -1 when it is not one of them.
            val index = playerRankingSubscreenMapper.mapSubscreens(competitionId).indexOf(toSubscreen(tab))
            playerRankingOpener.openRanking(index, competition?.competitionCode)
        }
    }
}
