package com.bradara.calmetra.core.library

import com.bradara.calmetra.ui.shared.theme.core.Theme

/**
 * Null stays null, but a non-numeric string makes toInt throw NumberFormatException.
 */
internal fun String?.asGhCompetitionId() = this?.toInt()

internal fun Int?.getCompetition(): GhCompetition {
    // A null or unmatched code falls back to UCL, so this never returns null.
    return GhCompetition.entries.find { this != null && it.code == this } ?: GhCompetition.UCL
}

internal fun String?.getCompetition(): GhCompetition {
    return asGhCompetitionId().getCompetition()
}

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

internal fun String?.isClubCompetition(): Boolean {
    return asGhCompetitionId().isClubCompetition()
}

internal fun Int?.isClubCompetition(): Boolean {
    return this.getCompetition().clubCompetition
}

// Falls back to the generic gaming hub theme when no competition theme is available
fun GhCompetition?.theme(): Theme = runCatching {
    // runCatching turns any failure while loading a competition theme into null, which yields the
    // gaming hub theme, as a null receiver does.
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
    // The first entry in declaration order whose abbreviation occurs anywhere in the string wins,
    // so overlapping abbreviations depend on enum order.
    return GhCompetition.entries.find { this.contains(it.abr) }
}

fun String.getGameCompetitionId(): Int? {
    return this.getGameCompetition()?.code
}

fun String.getGameTheme(): Theme {
    return this.getGameCompetition().theme()
}

fun String.getGameName(): String {
    // Removes every abbreviation one entry at a time, so an earlier removal can split a later
    // abbreviation.
    return GhCompetition.entries.fold(this, { acc, comp -> acc.replace(comp.abr, "") })
}
