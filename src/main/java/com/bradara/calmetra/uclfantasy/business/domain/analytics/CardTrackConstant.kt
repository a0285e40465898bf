/*
 * Pairs each card constant with a fixed lowercase, hyphenated string held in value. Every string
 * starts with "card-" whatever the constant's name, so callers that need the text read value
 * rather than the entry name.
 */
package com.bradara.calmetra.uclfantasy.business.domain.analytics

enum class CardTrackConstant(val value: String) {
    /**
     * This entry and POINT_STATUS are the only names without the CARD_ prefix, though their
     * strings still carry "card-".
     */
    CREATE_TEAM("card-create-team"),
    CARD_MANAGE_TEAM("card-manage-team"),
    CARD_SUBS_TEAM("card-subs-team"),
    /**
     * The string says "players", plural, unlike the singular constant name.
     */
    CARD_PLAYER_IN_PLAY("card-players-in-play"),
    CARD_TOP_PERFORMER("card-top-performer"),
    POINT_STATUS("card-points-status"),
    CARD_LEAGUE("card-leagues"),
    CARD_ARTICLE("card-article"),

    /**
     * Two distinct strings for the leagues card, one with friends and one without.
     */
    CARD_LEAGUE_WITH_FRIEND("card-leagues-with-friend"),
    CARD_LEAGUE_WITHOUT_FRIEND("card-leagues-without-friend"),

    // Transfer, Issues(Transfer Errors)
    CARD_TRANSFER("card-transfer"),
    CARD_TRANSFER_ISSUES("card-transfer-issues"),

    // Substitutions, Issues(Substitution Errors)
    CARD_SUBSTITUTIONS("card-substitutions"),
    CARD_SUBSTITUTION_ISSUES("card-substitution-issues"),

    CARD_LIVE("card-live"),
    CARD_LIVE_POINT_CALCULATION("card-live-point-calculation"),

    /**
     * The points card has a separate season-wide string alongside the plain one.
     */
    CARD_POINTS("card-points"),
    CARD_POINTS_SEASON("card-points-season"),

    // Rewards
    CARD_PRIZES("card-prizes"),

    // Team of the Week
    CARD_TOTW("card-totw"),

    // Editorial
    CARD_EDITORIAL("card-editorial"),

    // Notification Card
    CARD_NOTIFICATION("card-notification"),

    // Season Stats Card
    CARD_SEASON_STATS("card-season-stats"),

    // Play with friends events
    CARD_PLAY_WITH_FRIENDS_RECAP("card-play-with-friends-recap"),
    CARD_PLAY_WITH_FRIENDS_FIRST_SEASON("card-play-with-friends-first-season"),
    CARD_PLAY_WITH_FRIENDS_MISSED_SEASON("card-play-with-friends-missed-season")
}
