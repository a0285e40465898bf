/*
 * Static lookups of remote settings and content for a competition, kept as a deprecated object.
 * Each method reads through rsRepository, which must be assigned before the first call, or Kotlin
 * throws on the uninitialised lateinit. A missing competition or id falls back to the core
 * configuration's switcher competition.
 */
package com.bradara.android.core.rest.settings

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.core.remotesettings.api.RSRepository

@Deprecated("use SettingsHelperV2 instead")
object SettingsHelper {

    @JvmStatic
    fun getHeadToHeadTeams(competitionId: String?): List<Competition> {
        val competition = competitionId?.let { UefaCoreConfiguration.getCompetitionById(it) }
        val competitionSettings: CompetitionSettings = getCompetitionSettings(competition)
        val coreContent = competitionSettings.getContentByType(Type.TEAMS_HEAD_TO_HEAD)
        // Head-to-head competitions are fetched only when the settings hold valid
        // TEAMS_HEAD_TO_HEAD content; otherwise the list is empty.
        return if (coreContent != null && coreContent.isValid()) {
            rsRepository.getCompetitionsByType(Type.TEAMS_HEAD_TO_HEAD, competitionId)
        } else {
            emptyList()
        }
    }

    fun getContent(type: Type, competitionId: String?): Content? {
        if (competitionId == null) {
            val competition = UefaCoreConfiguration.getInstance().switcherCompetition
            // A switcher competition without an id yields null and never reaches the repository.
            return competition.competitionId?.let { rsRepository.getContent2(type, it) }
        }
        return rsRepository.getContent2(type, competitionId)
    }

    fun getCompetitionSettings(competition: Competition?): CompetitionSettings {
        val competition2 = competition ?: UefaCoreConfiguration.getInstance().switcherCompetition
        return rsRepository.getSettings(competition2)
    }

    @JvmStatic
    lateinit var rsRepository: RSRepository
}
