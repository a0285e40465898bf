/*
 * Reads the remote-settings statistics content for a competition and turns its player stats groups
 * into StatsGroup values. Each group holds a localized name, a name for tracking and its
 * categories with their key, sorting flag and order. A missing link anywhere in that content chain
 * yields an empty list rather than null.
 */
package com.bradara.feature.stats.player

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatsGroup
import javax.inject.Inject

class StatsPlayerGroupProvider @Inject constructor(
    private val rsRepository: RSRepository
) {
    /**
     * A group whose localized name is missing gets an empty name. Categories keep the order they
     * have in the content.
     */
    fun getStatsGroupsByRs(competitionId: String): List<StatsGroup> =
        rsRepository.getContent(CoreContent.Type.STATISTICS, competitionId)
            ?.statsToDisplay
            ?.playerStatsGroups
            ?.map { group ->
                val groupName = LanguageHelper.getLocalizedStringMap(group.statsGroupName) ?: ""
                StatsGroup(
                    groupName,
                    // English name is used for tracking, falling back to the localized one
                    LanguageHelper.getLocalizedStringMap(group.statsGroupName, Language.EN) ?: groupName,
                    group.stats.map { category ->
                        RSStatsHubConfig.Category(category.statsKey, category.applySorting, category.order)
                    }
                )
            } ?: emptyList()
}
