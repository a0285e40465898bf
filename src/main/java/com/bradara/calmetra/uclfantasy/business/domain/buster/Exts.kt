package com.bradara.calmetra.uclfantasy.business.domain.buster

/**
 * Each POST maps to the GET endpoints whose cached responses it makes stale. A POST missing from
 * this map busts nothing. In mapOf, a repeated key keeps only its last list.
 */
val BURST_PATHS: Map<PostEndpointSlug, List<GetEndpointSlug>> = mapOf(
    PostEndpointSlug.TEAM_CREATE to listOf(
        GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.GAME_DAYS, GetEndpointSlug.POINT_SUMMARY, GetEndpointSlug.TRANSFER_HISTORY
    ),
    PostEndpointSlug.TEAM_CREATE_ERROR to listOf(GetEndpointSlug.CONSTRAINTS),
    PostEndpointSlug.TRANSFER to listOf(
        GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.GAME_DAYS, GetEndpointSlug.POINT_SUMMARY, GetEndpointSlug.TRANSFER_HISTORY
    ),
    PostEndpointSlug.BOOSTER to listOf(
        GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.POINT_SUMMARY, GetEndpointSlug.TRANSFER_HISTORY
    ),
    PostEndpointSlug.SUBSTITUTION to listOf(
        GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.GAME_DAYS, GetEndpointSlug.POINT_SUMMARY, GetEndpointSlug.TRANSFER_HISTORY
    ),
    PostEndpointSlug.CAPTAIN to listOf(
        GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.GAME_DAYS, GetEndpointSlug.POINT_SUMMARY, GetEndpointSlug.TRANSFER_HISTORY
    ),
    PostEndpointSlug.CREATE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE, GetEndpointSlug.PUBLIC_LEAGUE, GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.JOIN to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.NEW_JOINEE,
        GetEndpointSlug.NEW_JOINED_LEAGUES
    ),
    PostEndpointSlug.LEAVE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.RELAUNCH to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.RE_JOIN to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.DELETE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.PRV_SEASON_DELETE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.PRV_SEASON_MEMBER_DELETE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.SUSPEND to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.UN_SUSPEND to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.REMOVE_SUSPENSION to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.LEAGUE_NAME_UPDATE to listOf(
        GetEndpointSlug.PRIVATE_LEAGUE,
        GetEndpointSlug.PUBLIC_LEAGUE,
        GetEndpointSlug.LEADER_BOARD,
        GetEndpointSlug.MEMBER,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.FEATURE_CARD
    ),
    PostEndpointSlug.UPDATE_TEAM_NAME to listOf(GetEndpointSlug.TEAM),
    PostEndpointSlug.SUBSCRIBE to listOf(
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.SUBSCRIBE_INFO,
        GetEndpointSlug.FEATURE_CARD,
    ),
    PostEndpointSlug.BUST_AFTER_STATUS_CHANGE to listOf(
        GetEndpointSlug.TEAM,
        GetEndpointSlug.GAMER_CARD,
        GetEndpointSlug.GAME_DAYS,
        GetEndpointSlug.CONSTRAINTS,
        GetEndpointSlug.FIXTURE,
        GetEndpointSlug.FEATURE_CARD,
        GetEndpointSlug.POINT_SUMMARY,
        GetEndpointSlug.TRANSFER_HISTORY,
    ),
    PostEndpointSlug.MATCH_DETAILS to listOf(
        GetEndpointSlug.MATCH_DETAILS,
    ),
    PostEndpointSlug.UPDATE_FAV_TEAM to listOf(
        GetEndpointSlug.PUBLIC_LEAGUE,
    ),
)

val busterString: String
    // The value changes each millisecond, so two reads in the same millisecond give the same
    // string.
    get() = System.currentTimeMillis().toString()

/**
 * Converts the slug path to the right class object mapping inside [GetEndpointSlug]
 * for Get request.
 * Please check when you are adding the new api slug for the buster. Add that
 * [GetEndpointSlug] object is available or not.
 */
fun String.toBusterGetEndpointSlug(): GetEndpointSlug? {
    val path = if (this.startsWith("/")) this else "/$this"
    // Entries are tried in declaration order and the first suffix match wins, so a slug that is a
    // suffix of another must be declared after it. The slug's leading slash is dropped, so the
    // match is not anchored at a slash. For example, a slug "team" would also match "/myteam".
    return GetEndpointSlug.entries.firstOrNull { path.endsWith(it.slug.removePrefix("/"), ignoreCase = true) }
}

/**
 * Converts the slug path to the right class object mapping inside [GetEndpointSlug]
 * for Get request.
 * Please check when you are adding the new api slug for the buster. Add that
 * [GetEndpointSlug] object is available or not.
 */
fun String.toBusterGetEndpointSlugOptimized(): GetEndpointSlug? {
    val path = if (this.startsWith("/")) this else "/$this"
    return GetEndpointSlug.entries.firstOrNull {
        // Any path ending in an excluded suffix returns null from the whole function, not just
        // from this lambda, even if a slug would match. The check is case-sensitive, unlike the
        // slug match, and only runs when at least one entry exists.
        if (EXCLUDED_BUSTER_GET_APIS.any { path.endsWith(it) }) {
            return null
        }
        path.endsWith(it.slug.removePrefix("/"), ignoreCase = true)
    }
}

/**
 * Converts the slug path to the right class object mapping inside [PostEndpointSlug]
 * for Post request.
 * Please check when you are adding the new api slug for the buster. Add that
 * [PostEndpointSlug] object is available or not.
 */
fun String.toBusterPostEndPointSlug(): PostEndpointSlug? {
    // Adding the slash lets a bare "create" equal the slug "/create" in length and still match.
    val path = if (this.startsWith("/")) this else "/$this"
    // Here the slug keeps its own prefix, so a slug "/create" matches "/league/create" but not
    // "/recreate".
    return PostEndpointSlug.entries.firstOrNull() { path.endsWith(it.slug, ignoreCase = true) }
}

/**
 * Check if the provided slug is valid or the [PostEndpointSlug], and we need to
 * perform the bursting operation for this slug.
 * @receiver slug path that needs to check.
 */
fun String.isBusterPostEndPointSlug(): Boolean {
    // True exactly when some PostEndpointSlug suffix matches, using the same ordering and case
    // rules.
    return this.toBusterPostEndPointSlug() != null
}

fun String.replaceSlashWithDash(): String {
    // Every slash is replaced, including a leading one. For example, "/a/b" becomes "-a-b".
    return this.replace("/", "-")
}

/**
 * Entries keep their leading slash and are compared as exact-case suffixes of the normalized path.
 */
private val EXCLUDED_BUSTER_GET_APIS = listOf("/opponent-team", "/opponent-gamedays", "/every_teams_70", "/teams_70", "/matchdetails")

fun getEXCLUDED_BUSTER_GET_APIS(): List<String> {
    return EXCLUDED_BUSTER_GET_APIS
}
