/*
 * Turns the player-ranking tab settings of a competition into the list of subscreens to show, in
 * the settings' order. Disabled tabs and tab types other than the four mapped ones are dropped.
 * Missing content or a missing tab list gives an empty list.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.playerranking.IPlayerRankingSubscreenMapper
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen

class PlayerRankingSubscreenMapper(private val settingsHelper: SettingsHelperV2) : IPlayerRankingSubscreenMapper {
    override fun mapSubscreens(competitionId: String): List<PlayerRankingSubscreen> =
        settingsHelper.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.tabs?.mapNotNull { tab -> if (tab.enabled) {
            when (tab.type) {
                RsTab.RANKING -> PlayerRankingSubscreen.Ranking
                RsTab.ARTICLES -> PlayerRankingSubscreen.Articles
                RsTab.VIDEOS -> PlayerRankingSubscreen.Videos
                RsTab.HOW_IT_WORKS -> PlayerRankingSubscreen.HowItWorks
                else -> null
            }
        }
        else { null } } ?: emptyList()
}
