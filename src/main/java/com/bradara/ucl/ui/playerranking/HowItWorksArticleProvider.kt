/*
 * Looks up the player-ranking content configured for a competition and returns its article tag, or
 * an empty string when there is no such content or no tag.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.playerranking.subscreens.howitworks.IHowItWorksArticleProvider

class HowItWorksArticleProvider(private val settingsHelperV2: SettingsHelperV2) : IHowItWorksArticleProvider {
    override fun howItWorksArticleId(competitionCode: String) =
        settingsHelperV2.getContent(CoreContent.Type.PLAYER_RANKING, competitionCode)?.articleTag ?: ""
}
