/*
 * Translates between competition codes, slugs, abbreviations, seasons, segments and UI themes
 * using the GhCompetition entries, and also maps game id strings to competitions.
 * CalmeTraCompetitionManager is a deprecated facade for Java callers. Its companion functions only
 * delegate to the top-level extension functions below, and its constants feed the IntDef/StringDef
 * annotations that restrict argument values. Null or unknown codes resolve to GhCompetition.UCL,
 * and a game id is linked to a competition when it contains that competition's abr as a substring.
 */
package com.bradara.calmetra.core.library

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import com.bradara.calmetra.ui.shared.theme.core.Theme

@Suppress("unused")
@Deprecated("")
class CalmeTraCompetitionManager {

    companion object {

        @Deprecated("")
        const val SEASON_CURRENT = "current"

        @Deprecated("")
        const val COMPETITION_EURO = 3

        @Deprecated("")
        const val COMPETITION_EURO_NAME = "euro"

        @Deprecated("")
        const val COMPETITION_EURO_SEGMENT = "euro{year}"

        @Deprecated("")
        const val COMPETITION_UCL = 1

        @Deprecated("")
        const val COMPETITION_UCL_NAME = "ucl"

        @Deprecated("")
        const val COMPETITION_UCL_SEGMENT = "uefachampionsleague"

        @Deprecated("")
        const val COMPETITION_UECL = 2019

        @Deprecated("")
        const val COMPETITION_UECL_NAME = "uecl"

        @Deprecated("")
        const val COMPETITION_UECL_SEGMENT = "uefaconferenceleague"

        @Deprecated("")
        const val COMPETITION_UEL = 14

        @Deprecated("")
        const val COMPETITION_UEL_NAME = "uel"

        @Deprecated("")
        const val COMPETITION_UEL_SEGMENT = "uefaeuropaleague"

        @Deprecated("")
        const val COMPETITION_UWCL = 28

        @Deprecated("")
        const val COMPETITION_UWCL_NAME = "uwcl"

        @Deprecated("")
        const val COMPETITION_UWCL_SEGMENT = "womenschampionsleague"

        @Deprecated("")
        const val COMPETITION_UYL = 2008

        @Deprecated("")
        const val COMPETITION_UYL_NAME = "uyl"

        @Deprecated("")
        const val COMPETITION_UYL_SEGMENT = "uefayouthleague"

        @Deprecated("")
        const val COMPETITION_WEURO = 18

        @Deprecated("")
        const val COMPETITION_WEURO_NAME = "weuro"

        @Deprecated("")
        const val COMPETITION_WEURO_SEGMENT = "womenseuro"

        /**
         * Matches the argument against each entry's slug, not its segment, and returns null when
         * no slug is equal.
         */
        @JvmStatic
        fun getCompetitionFromSegment(
            @CompetitionSegment competitionSegment: String?
        ): Int? {
            // The qualified name points to the top-level function with the same name, not to this
            // member.
            return com.bradara.calmetra.core.library.getCompetitionFromSegment(segment = competitionSegment)
        }

        @JvmStatic
        fun getCompetitionName(
            @Competition competitionId: Int?
        ): String {
            // A null or unknown id gives UCL's abr, because getCompetition falls back to UCL.
            return competitionId.getCompetitionName()
        }

        @JvmStatic
        fun getCompetitionSeason(
            @Competition competitionId: Int?
        ): String {
            return competitionId.getCompetitionSeason()
        }

        @JvmStatic
        fun getCompetitionSegment(
            @Competition competitionId: Int?
        ): String {
            return competitionId.getCompetitionSegment()
        }

        fun getCompetitionTheme(
            @Competition competitionId: Int?
        ): Theme {
            return competitionId.getCompetitionTheme()
        }

        fun getGameCompetition(
            gameId: String
        ): Int? {
            return gameId.getGameCompetitionId()
        }

        fun getGameName(
            gameId: String
        ): String {
            return gameId.getGameName()
        }

        fun getGameTheme(
            gameId: String
        ): Theme {
            return gameId.getGameTheme()
        }
    }

    /**
     * With SOURCE retention these annotations exist only for lint checks on argument values and
     * are not kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        COMPETITION_EURO_SEGMENT,
        COMPETITION_UCL_SEGMENT,
        COMPETITION_UECL_SEGMENT,
        COMPETITION_UEL_SEGMENT,
        COMPETITION_UWCL_SEGMENT,
        COMPETITION_UYL_SEGMENT,
        COMPETITION_WEURO_SEGMENT
    )
    annotation class CompetitionSegment

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        COMPETITION_EURO_NAME,
        COMPETITION_UCL_NAME,
        COMPETITION_UECL_NAME,
        COMPETITION_UEL_NAME,
        COMPETITION_UWCL_NAME,
        COMPETITION_UYL_NAME,
        COMPETITION_WEURO_NAME
    )
    annotation class CompetitionName

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        COMPETITION_EURO,
        COMPETITION_UCL,
        COMPETITION_UECL,
        COMPETITION_UEL,
        COMPETITION_UWCL,
        COMPETITION_UYL,
        COMPETITION_WEURO
    )
    annotation class Competition
}

/**
 * Null gives null; a non-numeric string makes toInt throw NumberFormatException, which reaches
 * every String? overload below.
 */
internal fun String?.asGhCompetitionId() = this?.toInt()

internal fun Int?.getCompetition(): GhCompetition {
    // The first entry with an equal code is used; a null receiver or an unmatched code, such as
    // 999, gives UCL.
    return GhCompetition.entries.find { this != null && it.code == this } ?: GhCompetition.UCL
}

internal fun String?.getCompetition(): GhCompetition {
    return asGhCompetitionId().getCompetition()
}

/**
 * Returns the first entry whose slug equals the argument, or null if none does.
 */
fun getCompetitionBySlug(slug: String?): GhCompetition? {
    return GhCompetition.entries.firstOrNull { it.slug == slug }
}

fun getCompetitionFromSegment(segment: String?): Int? {
    return getCompetitionBySlug(segment)?.code
}

internal fun Int?.getCompetitionName(): String {
    return getCompetition().abr
}

internal fun String?.getCompetitionName(): String {
    return asGhCompetitionId().getCompetitionName()
}

internal fun Int?.getCompetitionSeason(): String {
    return getCompetition().season
}

internal fun String?.getCompetitionSeason(): String {
    return asGhCompetitionId().getCompetitionSeason()
}

internal fun Int?.getCompetitionSegment(): String {
    return getCompetition().segment
}

internal fun String?.getCompetitionSegment(): String {
    return asGhCompetitionId().getCompetitionSegment()
}

internal fun Int?.getCompetitionTheme(): Theme {
    return getCompetition().theme()
}

internal fun String?.getCompetitionTheme(): Theme {
    return asGhCompetitionId().getCompetitionTheme()
}

/**
 * Parses the string to a code first, so an unknown or null id reports UCL's clubCompetition value.
 */
internal fun String?.isClubCompetition(): Boolean {
    return asGhCompetitionId().isClubCompetition()
}

internal fun Int?.isClubCompetition(): Boolean {
    return this.getCompetition().clubCompetition
}

// Falls back to the generic gaming hub theme when no competition theme is available
fun GhCompetition?.theme(): Theme = runCatching {
    when(this) {
        GhCompetition.UCL -> com.bradara.calmetra.ui.shared.theme.ucl.theme
        GhCompetition.UEL -> com.bradara.calmetra.ui.shared.theme.uel.theme
        GhCompetition.UECL -> com.bradara.calmetra.ui.shared.theme.uecl.theme
        GhCompetition.UWCL -> com.bradara.calmetra.ui.shared.theme.uwcl.theme
        GhCompetition.EURO -> com.bradara.calmetra.ui.shared.theme.euro.theme
        GhCompetition.WEURO -> com.bradara.calmetra.ui.shared.theme.weuro.theme
        else -> null
    }
}.getOrNull() ?: com.bradara.calmetra.ui.shared.theme.gh.theme

fun String.getGameCompetition(): GhCompetition? {
    // Picks the first entry, in declaration order, whose abr appears anywhere in the id; if one
    // abbreviation contains another, declaration order decides which one matches.
    return GhCompetition.entries.find { this.contains(it.abr) }
}

fun String.getGameCompetitionId(): Int? {
    return this.getGameCompetition()?.code
}

fun String.getGameTheme(): Theme {
    // An id that contains no abr gives a null competition, and so the fallback theme.
    return this.getGameCompetition().theme()
}

fun String.getGameName(): String {
    // Strips every entry's abr from the id, one after another, so what is left is the id with all
    // abbreviations removed.
    return GhCompetition.entries.fold(this, { acc, comp -> acc.replace(comp.abr, "") })
}
