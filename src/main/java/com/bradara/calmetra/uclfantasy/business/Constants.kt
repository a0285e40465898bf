/*
 * Shared string keys, default ids, limits and link templates used across the fantasy module.
 */
package com.bradara.calmetra.uclfantasy.business

object Constants {

    const val MAINTENANCE_MODE_GAME = "game"
    const val MAINTENANCE_MODE_SECTION = "section"
    const val MAINTENANCE_MODE_COMING_SOON = "coming_soon"
    const val EDITORIAL_CAROUSEL_ID = "GAMING.HUB.NEWS"
    const val EDITORIAL_RULES_ID = "UCL.FANTASY.RULES"

    /**
     * Used as the client id when the card config has none.
     */
    const val CLIENT_ID = "1"
    /**
     * Used as the tour id when the card config has none, both for {{tourId}} substitution and in
     * the card URLs.
     */
    const val DEFAULT_TOUR_ID = 70
    const val GAME_ID = "uclfantasy"
    const val CLIENT_ID_UCL_APP = "UCL_APP_ANDROID"
    const val CLIENT_ID_GH_APP = "GH_APP_ANDROID"

    const val GAMING_ID = "uclfantasy"
    const val DATABASE_NAME = "uclfantasy_db"

    /**
     * A character set name, in the form accepted by standard Java charset lookups.
     */
    const val ENCODER = "ISO-8859-1"
    const val SERVER_TIMEZONE = "UTC"
    const val ENABLED = "enabled"
    const val REQUESTED = "requested"

    // Requests
    const val REQUEST_KEY_SUBSTITUTE_PLAYER = "subs_op"
    const val REQUEST_KEY_TRANSFER_PLAYER = "trans_op"

    // Bundle Data
    const val EXTRA_BUNDLE_DATA = "data"
    const val EXTRA_SELECTED_PHASE_ID = "phaseId"
    const val EXTRA_SELECTED_MATCH_DAY_ID = "matchDayId"
    const val EXTRA_SELECTED_MATCH_ID = "matchId"
    const val EXTRA_MATCH_LIVE_SCORE = "live_score"
    const val EXTRA_CARD_TYPE = "card_type"

    const val EXTRA_IS_OPERATION_SUCCEED = "is_op_success"
    const val MAX_TEAM_NAME_CHARACTER = 25
    const val INVITE_YOUR_FRIEND_LINK = "invite_your_friend_link"
    const val INVITE_YOUR_FRIEND_CODE = "invite_your_friend_code"
    const val INVITE_YOUR_FRIEND_LEAGUE_NAME = "invite_your_friend_league_name"
    const val INVITE_YOUR_FRIEND_LEAGUE_ID = "invite_your_friend_league_id"

    const val DEEPLINK_DATA = "deeplink_data"
    const val JOIN_LEAGUE_DEEPLINK_DATA = "join_league_deeplink_data"

    const val EXTRA_TRACKING_DATA = "tracking_data"
    const val TRACKING_KEY_SKILL = "skill"
    const val TRACKING_KEY_PRICE = "Price"
    const val TRACKING_KEY_DATA_TOGGLE = "dataToggle"
    const val TRACKING_KEY_SORT_BY = "SortBy"

    //Translations
    const val TRANSLATION_GAME_FILE_NAME = "translations-new_40_3_en.json"
    const val TRANSLATION_CARD_FILE_NAME = "translations-card_1_2_1_en.json"
    /**
     * The misspelling is part of the key string, so any reader of this key must use the constant
     * and not a retyped copy.
     */
    const val IS_INCOMPETE_SQUAD = "is_incompete_squad"
    const val TRANSLATIONS = "translations"

    const val FROM_FEATURE_CARD = "from_card"
    const val TRANSFER_OUT_VIEWPAGER_OFFSET = 70

    const val FROM_PRE_TUTORIAL = "from_pre_tutorial"

    const val UCL_FANTASY_GAME_VERSION = "3.4.23"

    const val DEFAULT_SHARE_ASPECT_RATIO = "16_9"

    const val DEEPLINK_HOME = "https://gaming-portal.example/en/uclfantasy/"
    const val DEEPLINK_CREATE_TEAM = "https://gaming-portal.example/en/uclfantasy/create-team"
    const val DEEPLINK_MANAGE_TEAM = "https://gaming-portal.example/en/uclfantasy/manage-team"
    /**
     * The {{gamedayID}} placeholder must be replaced before the link is opened.
     */
    const val DEEPLINK_VIEW_TEAM = "https://gaming-portal.example/en/uclfantasy/view-team/{{gamedayID}}"
    const val DEEPLINK_MATCHES = "https://gaming-portal.example/en/uclfantasy/matches"
    const val DEEPLINK_LEAGUE = "https://gaming-portal.example/en/uclfantasy/leagues"
    /**
     * {{RULES_ID}} is a placeholder meant to be filled with a rules id, for example
     * EDITORIAL_RULES_ID.
     */
    const val DEFAULT_RULES_PAGE = "https://www.football-news.example/championsleague/news/{{RULES_ID}}/?iv=true"

    const val UCL_GAMING_FRAGMENT_TAG = "GamingHostFragment"

    const val EXTRA_TEAM_SAVED = "extra_team_saved"
    const val EXTRA_TEAM_SAVED_MESSAGE = "extra_team_saved_message"

    /**
     * Min and max are both 6, so a join code must be exactly six characters long.
     */
    const val DEFAULT_MAX_JOIN_LEAGUE_LENGTH = 6
    const val DEFAULT_MIN_JOIN_LEAGUE_LENGTH = 6
    /**
     * League names may have 3 to 24 characters.
     */
    const val DEFAULT_MAX_CREATE_LEAGUE_LENGTH = 24
    const val DEFAULT_MIN_CREATE_LEAGUE_LENGTH = 3

    const val PAGE_SIZE = 50

    /**
     * The characters are separated by single spaces; the Kotlin escapes hold a literal double
     * quote and a single backslash.
     */
    const val SPECIAL_CHARACTERS = "' \" | \\ / < > ;"

    const val FANTASY_DATA_STORE = "fantasy_data_store"

}
