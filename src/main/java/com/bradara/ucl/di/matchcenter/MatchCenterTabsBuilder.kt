/*
 * Decides which match-center tabs to show for a match's competition. isTabEnabled maps the UI tab
 * to its remote-settings tab type, loads that competition's settings by id and reads the enabled
 * flag from the match-detail content. addTab calls it and appends each enabled tab only once.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Singleton

@Singleton
class MatchCenterTabsBuilder(
    val settingsHelper: SettingsHelperV2,
    val rsRepository: RSRepository
) {

    fun isTabEnabled(matchWrapper: MatchWrapper, tab: TabUiModel.Tab): Boolean {
        // The when has no else branch, so a new TabUiModel.Tab value will not compile until it is
        // mapped here.
        val tabType = when (tab) {
            TabUiModel.Tab.OVERVIEW -> RsTab.OVERVIEW
            TabUiModel.Tab.LINEUPS -> RsTab.LINEUPS
            TabUiModel.Tab.STATS -> RsTab.STATISTICS
            TabUiModel.Tab.INFO -> RsTab.INFO
            TabUiModel.Tab.STANDINGS -> RsTab.STANDINGS
            TabUiModel.Tab.TIMELINE -> RsTab.TIMELINE
        }
        val compId = matchWrapper.matchData.competitionId
        val settings = settingsHelper.rsRepository.getSettingsById(compId)
        val competitionTcmsTemplate: Content? = settings.getContentByType(CoreContent.Type.MATCH_DETAIL)
        // Missing match-detail content, no tab of this type, or a null flag all fall back to true,
        // so only an explicit false hides a tab.
        return competitionTcmsTemplate?.tabs
            ?.firstOrNull { it.type == tabType }
            ?.enabled
            ?: true
    }

    fun addTab(matchWrapper: MatchWrapper, list: ArrayList<TabUiModel.Tab>, tab: TabUiModel.Tab) {
        if (isTabEnabled(matchWrapper, tab)) {
            if (!list.contains(tab)) {
                list.add(tab)
            }
        }
    }

}
