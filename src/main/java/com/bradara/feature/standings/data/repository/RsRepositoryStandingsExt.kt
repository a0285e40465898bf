/*
 * Reads standings settings for a competition out of the remote settings repository: footnote text,
 * legend footnote, enabled and ranking flags, and qualification colours resolved to theme colour
 * resources. Most helpers first map the given id through getCompetition, then look up the
 * STANDINGS content for that id and check the league format's enabled flags. They return null or
 * false as soon as any link is missing or disabled. isRankingDisplayed skips that mapping and uses
 * the id as passed.
 */
package com.bradara.feature.standings.data.repository

import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.StandingsLeagueFormat
import com.bradara.feature.core.panenka.ResourceType
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.theme.CompetitionThemeMapper
import timber.log.Timber

/**
 * Get the standings footnote message
 */
fun RSRepository.getStandingsFootnote(competitionId: String): String? {
    // The content lookup uses the id held by the competition object, which can differ from the id
    // passed in. Text comes back only when both the league format and its footnote message are
    // enabled.
    this.getCompetition(competitionId).competitionId.let { sharedStructureCompetitionId ->
        this.getContent(CoreContent.Type.STANDINGS, sharedStructureCompetitionId)?.let { content ->
            content.standingsLeagueFormat?.let { leagueStructure ->
                if (leagueStructure.enabled && leagueStructure.footnoteMessage.enabled) {
                    return LanguageHelper.getLocalizedStringMap(leagueStructure.footnoteMessage.translation)
                }
            }
        }
    }
    return null
}

fun RSRepository.getStandingsLegendFootnote(competitionId: String): StandingsLeagueFormat.FootnoteLegend? {
    this.getCompetition(competitionId).competitionId.let { sharedStructureCompetitionId ->
        this.getContent(CoreContent.Type.STANDINGS, sharedStructureCompetitionId)?.let { content ->
            content.standingsLeagueFormat?.let { leagueStructure ->
                if (leagueStructure.enabled && leagueStructure.legendFootnote.enabled) {
                    // Returned only when both the league format and its legend footnote are
                    // enabled.
                    return leagueStructure.legendFootnote
                }
            }
        }
    }
    return null
}

/**
 * Given a qualification label id, get the corresponding color IDs
 */
fun RSRepository.getQualificationColors(themeMapper: CompetitionThemeMapper,
                                        competitionId: String,
                                        matchCompetitionPhaseId: String?,
                                        qualificationLabelId: String): ArrayList<Int>? {
    // With no theme for this competition and phase, the function returns null without reading the
    // colour schemas or logging.
    val themesForCompetition = themeMapper.getThemesForCompetitionId(competitionId, null, ThemeCompetitionPhase.fromName(matchCompetitionPhaseId))
    if (themesForCompetition.isNotEmpty()) {
        val qualificationLabelColorSchemas: List<Content.QualificationLabelColorSchema>? = this.localDataSource.getCachedSettings().qualificationLabelColorSchema
        // The first schema whose label id matches is used; a null schema list is treated like no
        // match and reaches the warning below.
        qualificationLabelColorSchemas?.find { qualificationLabelId == it.qualificationLabelId }?.let { qualificationLabelColorSchema ->

            // Additionally ensure that the RS qualification color IDs exist as resources for theming
            val themeResourcesLocator = ResourcesLocator(applicationContext, themesForCompetition)
            val colorResIds: ArrayList<Int> = ArrayList()
            for (colorName in qualificationLabelColorSchema.colors) {
                // A result of 0 means the name has no colour resource in these themes. For colours
                // [a, b] where only a resolves, the list becomes [id of a, transparent], keeping
                // the schema's length and order.
                val colorResourceId: Int = themeResourcesLocator.findResourceId(ResourceType.COLOR, colorName, themesForCompetition, false)
                // Fall back to transparent when the color resource is missing
                if (colorResourceId == 0) {
                    colorResIds.add(android.R.color.transparent)
                } else {
                    colorResIds.add(colorResourceId)
                }
            }
            return colorResIds
        }
        Timber.w("Qualification Label Id ($qualificationLabelId) was not found in RemoteSettings")
    }
    return null
}

/**
 * Is the standings league format enabled?
 */
fun RSRepository.isStandingsEnabled(competitionId: String): Boolean {
    this.getCompetition(competitionId).competitionId.let { sharedStructureCompetitionId ->
        this.getContent(CoreContent.Type.STANDINGS, sharedStructureCompetitionId)?.let { content ->
            content.standingsLeagueFormat?.let { leagueStructure ->
                if (leagueStructure.enabled) {
                    // Only the league format flag counts here; the footnote flags do not affect
                    // it.
                    return true
                }
            }
        }
    }
    return false
}

fun RSRepository.isRankingDisplayed(competitionId: String): Boolean {
    // A null displayRankingPosition counts as false, as does missing content or content that fails
    // isValid.
    return this.getContent(CoreContent.Type.STANDINGS, competitionId)?.let { standings ->
        standings.isValid() && standings.displayRankingPosition == true
    } ?: false
}
