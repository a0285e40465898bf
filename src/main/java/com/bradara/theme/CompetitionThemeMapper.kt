/*
 * Maps a competition, season and phase to an ordered list of theme keys. Fixed lists are indexed
 * by id in themesById, and id "3" also has per-season overrides. getThemes applies season and
 * phase rules to ids 17, 3, 18 and 39 and looks up any other id directly, ending at a one-element
 * fallback list. getThemesForCompetitionId first resolves an id string to a Competition, or uses
 * the selected competition when the id is null.
 */
package com.bradara.theme

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase.PREQUALIFYING
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase.QUALIFYING
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase.TOURNAMENT
import javax.inject.Inject

class CompetitionThemeMapper @Inject constructor(
    val switcher: CompetitionSwitcher,
    private val competitionFallbacks: ICompetitionFallbacks,
    val getterHelper: CompetitionGetterHelper,
) {

    /**
     * Lowercases the default code and strips one trailing "s", so "ABCS" becomes "abc".
     */
    val fallbackId = lazy { competitionFallbacks.getDefaultCompetitionCode().lowercase().removeSuffix("s") }

    private val uclThemes = listOf(
        "ucl",
    )
    private val uwclThemes = listOf(
        "uwcl",
    )
    private val uelThemes = listOf(
        "uel",
    )
    private val ueclThemes = listOf(
        "uecl",
    )
    private val ntcUnlThemes = listOf(
        "ntc",
        "unl",
    )
    private val euro2028Themes = listOf(
        "euro_2028",
        "ntc",
    )
    private val euro2024Themes = listOf(
        "euro_2024",
        "ntc",
    )
    private val euro2020Themes = listOf(
        "euro_2020",
        "euro_2024",
        "ntc",
    )
    private val weuroThemes = listOf(
        "weuro",
        "wntc",
        "ntc",
    )
    private val wunlThemes = listOf(
        "wunl",
        "wntc",
        "ntc",
    )
    private val weqThemes = listOf(
        "weq",
        "wntc",
        "ntc",
    )
    private val wntcThemes = listOf(
        "wntc",
        "weuro",
        "neutral",
    )
    private val wwcThemes = listOf(
        "wwc",
        "neutral",
        "ntc",
    )
    private val friendlyThemes = listOf(
        "friendly",
        "neutral",
        "ntc",
    )
    private val wcThemes = listOf(
        "wc",
        "neutral",
        "ntc",
    )
    private val unlThemes = listOf(
        "unl",
        "ntc",
    )
    private val eqWcThemes = listOf(
        "eq_wc",
        "ntc",
    )
    private val finThemes = listOf(
        "fin",
        "ntc",
    )
    private val wfinThemes = listOf(
        "wfin",
        "weuro",
    )
    /**
     * Reads the lazy fallback during construction, so the default code is fetched when the mapper
     * is built and kept fixed afterwards.
     */
    private val scupThemes = listOf(
        "scup",
        fallbackId.value
    )

    /**
     * Ids "19" and "40" share one list, and the key "3" holds the 2028 list, which is used when no
     * season override matches.
     */
    val themesById = mapOf(
        "1" to uclThemes,
        "28" to uwclThemes,
        "14" to uelThemes,
        "2019" to ueclThemes,
        "ntc" to ntcUnlThemes,
        "wntc" to wntcThemes,
        "3" to euro2028Themes,
        "2014" to unlThemes,
        "17" to eqWcThemes,
        "18" to weuroThemes,
        "39" to wwcThemes,
        "19" to friendlyThemes,
        "40" to friendlyThemes,
        "2020" to finThemes,
        "2024" to wfinThemes,
        "9" to scupThemes,
    )

    /**
     * Keyed by season, then by id, and read only from the id "3" branch of getThemes.
     */
    private val themesBySeasonAndId = mapOf(
        "2020" to mapOf("3" to euro2020Themes),
        "2024" to mapOf("3" to euro2024Themes),
        "2028" to mapOf("3" to euro2028Themes),
    )

    fun getThemes(
        competition: Competition,
        season: String?,
        phase: ThemeCompetitionPhase?,
    ): List<String> {
        return when (competition.competitionId) {
            // Only TOURNAMENT gets the wc list; any other phase, null included, gets eq_wc.
            SUB18 -> {
                when (phase) {
                    TOURNAMENT -> wcThemes
                    else -> eqWcThemes
                }
            }
            "3" -> {
                // Season "2028" wins before the phase is checked; for other seasons QUALIFYING
                // returns eq_wc ahead of any season override.
                when (season) {
                    "2028" -> euro2028Themes
                    else -> {
                        when (phase) {
                            QUALIFYING -> eqWcThemes
                            else -> {
                                // Season "2020" finds euro2020Themes, while season "2016" finds no
                                // override and gets themesById["3"], the 2028 list.
                                themesBySeasonAndId[season]?.get(competition.competitionId)
                                    ?: themesById[competition.competitionId]
                                    ?: listOf(fallbackId.value)
                            }
                        }
                    }
                }
            }
            WEUR -> {
                // Season "2021" ignores the phase; otherwise PREQUALIFYING picks wunl, QUALIFYING
                // picks weq, and any other phase picks weuro.
                when (season) {
                    "2021" -> weuroThemes
                    else -> {
                        when (phase) {
                            PREQUALIFYING -> wunlThemes
                            QUALIFYING -> weqThemes
                            else -> weuroThemes
                        }
                    }
                }
            }
            WWC -> {
                // Same rules as id 18, with season "2023" and the wwc list as the default.
                when (season) {
                    "2023" -> wwcThemes
                    else -> {
                        when (phase) {
                            PREQUALIFYING -> wunlThemes
                            QUALIFYING -> weqThemes
                            else -> wwcThemes
                        }
                    }
                }
            }
            else -> {
                // An id missing from the map, such as "99", yields only the fallback key.
                themesById[competition.competitionId] ?: listOf(fallbackId.value)
            }
        }
    }

    fun getThemesForCompetitionId(
        competitionId: String?,
        season: String?,
        phase: ThemeCompetitionPhase?
    ): List<String> {
        // A null id skips getThemes, so season and phase are ignored and none of the special
        // branches apply.
        if (competitionId == null) {
            return themesById[switcher.getSelectedCompetition().competitionId] ?: listOf(fallbackId.value)
        }
        // An id that names no competition takes the fallback competition of that context.
        val competition = getterHelper.getCompetitionByContextId(competitionId)
            ?: competitionFallbacks.getFallbackCompetition(competitionId)
        return getThemes(competition, season, phase)
    }

    // non-default IDs

    companion object {
        /**
         * Ids with season- and phase-dependent handling in getThemes; "3" is matched there as a
         * literal.
         */
        const val SUB18 = "17"
        const val WEUR = "18"
        const val WWC = "39"
    }
}
