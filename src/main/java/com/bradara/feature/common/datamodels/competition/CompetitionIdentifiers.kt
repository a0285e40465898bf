package com.bradara.feature.common.datamodels.competition

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.InvitedIn
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.general.Language

/**
 * The national team competitions' defaults, used when no competition is known (the distribution's
 * fallback). Their ids are the theme ids "ntc" and "wntc" (CompetitionThemeMapper.themesById), and
 * the men's code is the distribution code "NTC".
 */
object CompetitionIdentifiers {

    val DEFAULT_MEN_NTC_COMPETITION: Competition =
        DefaultCompetition("ntc", "NTC", Gender.MALE, "National teams")

    val DEFAULT_WOMEN_NTC_COMPETITION: Competition =
        DefaultCompetition("wntc", "WNTC", Gender.FEMALE, "Women's national teams")

    private class DefaultCompetition(
        override val competitionId: String,
        override val competitionCode: String,
        gender: Gender,
        private val name: String,
    ) : Competition {
        override val gender: List<Gender> = listOf(gender)
        override val invitee: Invitee? = null
        override val invitedIn: InvitedIn? = null
        override val competitionSlugsByPhase: Map<String, List<String>>? = null
        override val type: CompetitionType = CompetitionType.NATIONAL
        override val relevancyCompetitionCodes: List<String> = emptyList()
        override val shouldShowCompetitionBadge: Boolean = false

        override fun competitionName(language: String?, nubediaKey: String?): Map<Language, String> =
            mapOf(Language.EN to name)
    }
}
