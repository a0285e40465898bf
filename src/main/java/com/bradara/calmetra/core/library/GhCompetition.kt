/*
 * Each competition has a numeric id and a URL slug. The derived properties give its integer code,
 * lowercase abbreviation, whether it is a club competition, a fixed season and the slug with that
 * season filled in.
 */
package com.bradara.calmetra.core.library

enum class GhCompetition(val id: String, val slug: String) {
    UCL("1", "uefachampionsleague"),
    UEL("14", "uefaeuropaleague"),
    UECL("2019", "uefaconferenceleague"),
    UWCL("28", "womenschampionsleague"),
    UYL("2008", "uefayouthleague"),
    EURO("3", "euro{year}"),
    WEURO("18", "womenseuro");

    companion object {
        const val SEASON_CURRENT = "current"
    }

    /**
     * This throws if id is not numeric.
     */
    val code: Int
        get() = id.toInt()

    val abr: String
        get() = name.lowercase()

    val clubCompetition: Boolean
        get() = ! listOf(EURO, WEURO).contains(this)

    val season: String
        get() {
            return when (this) {
                EURO -> "2024"
                WEURO -> "2025"
                else -> "2026"
            }
        }

    /**
     * EURO gives "euro2024". Other slugs have no placeholder, so they stay unchanged.
     */
    val segment: String
        get() = slug.replace("{year}", season, false)
}
