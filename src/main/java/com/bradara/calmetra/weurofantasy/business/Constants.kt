/*
 * Holds the fixed values of the weurofantasy module: game and client ids, league-name and
 * join-code length limits, editorial and translation ids, deep-link templates, defaults, and keys
 * for bundles, navigation arguments, results and tracking. Every value is a compile-time const
 * except CURRENT_GAME_COMPETITION, which is read from GhCompetition.WEURO when the object
 * initialises.
 */
package com.bradara.calmetra.weurofantasy.business

import com.bradara.calmetra.core.library.GhCompetition

object Constants {
    const val GAME_ID = "weurofantasy"
    val CURRENT_GAME_COMPETITION = GhCompetition.WEURO.code

    /**
     * Fallback clientId for the card detail URL when the card config has none.
     */
    const val CLIENT_ID = "8"
    const val CLIENT_ID_GH_APP = "GH_APP_ANDROID"
    const val CLIENT_ID_UCL_APP = "UCL_APP_ANDROID"
    const val SERVER_TIMEZONE = "UTC"

    const val DEFAULT_MAX_CREATE_LEAGUE_LENGTH = 24
    const val DEFAULT_MIN_CREATE_LEAGUE_LENGTH = 3

    /**
     * Min and max are equal, so a join code must be exactly 6 characters long.
     */
    const val DEFAULT_MAX_JOIN_LEAGUE_LENGTH = 6
    const val DEFAULT_MIN_JOIN_LEAGUE_LENGTH = 6

    /**
     * The characters are separated by single spaces within one string.
     */
    const val SPECIAL_CHARACTERS = "' \" | \\ / < > ;"

    const val EDITORIAL_CAROUSEL_ID = "WEURO.GAMING.HUB.NEWS"
    const val MAX_TEAM_NAME_CHARACTER = 25
    const val EDITORIAL_RULES_ID = "WEURO.FANTASY.RULES"
    const val DATABASE_NAME = "weurofantasy_db"
    const val PAGE_SIZE = 50
    const val FANTASY_GAME_VERSION = "1.0.1"
    const val IS_INCOMPETE_SQUAD = "is_incompete_squad"

    const val FANTASY_DATA_STORE = "weurofantasy_data_store"

    //translations
    const val TRANSLATIONS = "translations"
    /**
     * Fixed translation file names. The card file name matches the default card translation
     * template filled with tour id 1 and language en.
     */
    const val TRANSLATION_CARD_FILE_NAME = "translations-card_1_2_1_en.json"
    const val TRANSLATION_GAME_FILE_NAME = "translations-new_40_3_en.json"

    const val ENABLED = "enabled"
    const val REQUESTED = "requested"
    const val PRICE_VALUE = 0.0

    //deep link
    const val INVITE_YOUR_FRIEND_LEAGUE_ID = "invite_your_friend_league_id"
    const val INVITE_YOUR_FRIEND_CODE = "invite_your_friend_code"
    const val INVITE_YOUR_FRIEND_LEAGUE_NAME = "invite_your_friend_league_name"
    const val INVITE_YOUR_FRIEND_LINK = "invite_your_friend_link"
    const val DEEPLINK_LEAGUE = "https://gaming.sports.example/en/fantasy/leagues"
    const val DEEPLINK_HOME = "https://gaming.sports.example/en/fantasy/"
    /**
     * The {{gamedayID}} placeholder here, and {{RULES_ID}} in DEFAULT_RULES_PAGE, must be filled
     * in before the link is used.
     */
    const val DEEPLINK_VIEW_TEAM = "https://gaming.sports.example/en/fantasy/view-team/{{gamedayID}}"
    const val DEEPLINK_MANAGE_TEAM = "https://gaming.sports.example/en/fantasy/manage-team"
    const val DEEPLINK_CREATE_TEAM = "https://gaming.sports.example/en/fantasy/create-team"
    const val DEEPLINK_MATCHES = "https://gaming.sports.example/en/fantasy/matches"

    const val DEFAULT_RULES_PAGE =
        "https://www.sports.example/league/news/{{RULES_ID}}/?iv=true"
    const val DEFAULT_SHARE_ASPECT_RATIO = "16_9"

    /**
     * Tour id used by CardEndpointManagerImpl when the card config has none.
     */
    const val DEFAULT_TOUR_ID = 1

    //transfer view
    const val TRANSFER_OUT_VIEWPAGER_OFFSET = 70

    const val JOIN_LEAGUE_DEEPLINK_DATA = "join_league_deeplink_data"
    const val UCL_GAMING_FRAGMENT_TAG = "GamingHostFragment"
    const val EXTRA_TEAM_SAVED = "extra_team_saved"
    const val EXTRA_TEAM_SAVED_MESSAGE = "extra_team_saved_message"
    const val FROM_FEATURE_CARD = "from_card"

    // maintenance mode
    const val MAINTENANCE_MODE_COMING_SOON = "coming_soon"
    const val MAINTENANCE_MODE_GAME = "game"
    const val MAINTENANCE_MODE_SECTION = "section"

    //navigation arguments
    const val EXTRA_SELECTED_PHASE_ID = "phaseId"
    const val EXTRA_SELECTED_MATCH_DAY_ID = "matchDayId"
    const val EXTRA_SELECTED_MATCH_ID = "matchId"
    const val EXTRA_MATCH_LIVE_SCORE = "live_score"

    // bundle
    const val DEEPLINK_DATA = "deeplink_data"
    const val EXTRA_IS_OPERATION_SUCCEED = "is_op_success"

    // transfer/ sub
    const val REQUEST_KEY_TRANSFER_PLAYER = "trans_op"
    const val REQUEST_KEY_SUBSTITUTE_PLAYER = "subs_op"
    const val EXTRA_CARD_TYPE = "card_type"

    // feature card module
    const val EXTRA_BUNDLE_DATA = "data"
    const val EXTRA_TRACKING_DATA = "tracking_data"
    const val TRACKING_KEY_PRICE = "Price"
    const val TRACKING_KEY_SORT_BY = "SortBy"
    const val TRACKING_KEY_SKILL = "skill"
    const val TRACKING_KEY_DATA_TOGGLE = "dataToggle"

}
