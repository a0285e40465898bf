package com.bradara.feature.common.datamodels.competition

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.InvitedIn
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * A competition the app can switch to, as configured in the remote settings.
 */
interface Competition {
    val competitionId: String?
    val competitionCode: String?
    val gender: List<Gender>
    val invitee: Invitee?
    val invitedIn: InvitedIn?
    val competitionSlugsByPhase: Map<String, List<String>>?
    val type: CompetitionType
    val relevancyCompetitionCodes: List<String>
    val shouldShowCompetitionBadge: Boolean

    fun competitionName(language: String?, nubediaKey: String?): Map<Language, String>

    /**
     * The competition's name for the season and phase in the current language, or "" when none.
     */
    fun competitionNameForLang(season: String? = null, phase: String? = null): String =
        LanguageHelper.getLocalized(competitionName(season, phase)).orEmpty()
}
