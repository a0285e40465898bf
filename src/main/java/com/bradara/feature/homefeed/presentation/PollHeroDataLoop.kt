/*
 * Polls hero content for the selected competition and current language and feeds each result into
 * the hero state, suspending for as long as the polling flow runs.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.tickerFlow
import java.time.Duration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFeedV2ViewModel.pollHeroData() {
    // Without a hero article tag in the remote settings, nothing is polled and the function
    // returns at once.
    remoteSettingsRepository.getContent(CoreContent.Type.HERO)?.articleTag?.let { pollSlug ->
        heroService
            .pollHeroData(
                // The tree gives no polling period for the hero: once a minute.
                ticker = tickerFlow(Duration.ofMinutes(1)),
                language = LanguageHelper.getCurrentLanguage().toLowercaseString(),
                tag = pollSlug,
                contextId = competitionSwitcher.getSelectedCompetition().competitionId,
            ).collectLatest { heroItems ->
                updateHeroState(heroItems)
            }
    }
}
