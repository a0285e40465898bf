package com.bradara.calmetra.uclfantasy.business.domain.analytics

/**
 * NOT_SET gives the placeholder "(not set)". RECAP, CLOSE, TUTORIAL and HELP are lowercase while
 * the rest are capitalised, and any string match on them is case-sensitive.
 */
enum class CardVariant(val value: String) {
    NOT_SET("(not set)"),
    MAKE_TRANSFERS("Make transfers"),
    MAKE_SUBSTITUTIONS("Make substitutions"),
    VIEW_POINTS("View points"),
    VIEW_TEAM("View team"),
    PLAYER_CARD("Player card"),

    USERS_LEAGUE("Users league"),
    CREATE_LEAGUE("Create league"),
    JOIN_LEAGUE("Join league"),

    CREATE_OR_JOIN_LEAGUE("Create or join league"),
    GO_TO_LEAGUES("Go to leagues"),
    NOTIFICATION_OPEN_NOTIFICATION("Open notifications"),
    NOTIFICATION_DISMISS("Dismiss"),

    STATS_CARD_TOP_POINTS_SCORER("Top points scorers"),
    STATS_CARD_BEST_VALUE("Best value"),
    STATS_CARD_TOTAL_TEAM_POINTS("Total team points"),
    STATS_CARD_GOALS("Goals"),
    STATS_CARD_ASSISTS("Assists"),
    STATS_CARD_MOST_POINTS_IN_A_MATCH("Most points in a match"),
    RECAP("recap"),
    CLOSE("close"),

    TUTORIAL("tutorial"),
    HELP("help")
}

/**
 * The variant whose value is the given card name (case-sensitive, as the values are written), or
 * NOT_SET for a null or unknown name. The season stats cards report their card name this way.
 */
fun getCardVariantFromString(cardName: String?): CardVariant =
    CardVariant.entries.firstOrNull { it.value == cardName } ?: CardVariant.NOT_SET
