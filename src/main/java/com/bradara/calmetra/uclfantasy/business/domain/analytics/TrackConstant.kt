/*
 * Lists the screens that tracking knows. Each holds the key that Track.getScreenParams looks up in
 * the trackConstant map of store's config to get that screen's parameters, including its
 * page_name. Lookups compare keys exactly, so a key's spelling and case must match the config map.
 */
package com.bradara.calmetra.uclfantasy.business.domain.analytics

/**
 * screenName is only a lookup key. The page name actually reported comes from the config entry it
 * finds.
 */
enum class TrackConstant(val screenName: String) {
    FANTASY_POINTS_SCORING("/fantasy-points-scoring"),
    SELECT_CAPTAIN_SCREEN("/select-captain-screen"),
    PRIZES("/prizes"),
    RULES("/rules"),
    SPLASH_SCREEN("/splash-screen"),
    GLOBAL_RANK("/global-rank"),
    COUNTRY_LEAGUE("/country-league"),
    LEAGUES("/leagues"),
    LEAGUES_NOT_LOGIN("/leagues-not-login"),
    LEAGUE_EMPTY("/league-empty"),
    LEAGUE_DETAIL_EMPTY("/league-detail-empty"),
    LEAGUE_DETAIL_ACTIVE("/league-detail-active"),
    /**
     * Starts with a capital L, unlike its neighbours, and only this exact spelling matches a
     * config key.
     */
    LEAGUE_INVITE_LAYER("/League-invite-layer"),
    LEAGUE_SETTINGS("/league-settings"),
    LEAGUE_SETTINGS_EDIT("/league-settings-edit"),
    CREATE_LEAGUE("/create-league"),
    JOIN_LEAGUE_LAYER("/join-league-layer"),
    VIEW_OTHERS_TEAM("/view-others-team"),
    VIEW_MY_TEAM("/view-my-team"),
    FANTASY_EDITORIAL_ALL_ARTICLES("/fantasy-editorial-all-articles"),
    FANTASY_EDITORIAL_ARTICLE("/fantasy-editorial-article"),
    FANTASY_ONBOARDING_CREATE_TEAM("/fantasy-onboarding-create-team"),
    FANTASY_ONBOARDING_TEAM_NAME("/fantasy-onboarding-team-name"),
    FANTASY_ONBOARDING_SAVE_TEAM("/fantasy-onboarding-save-team"),
    /**
     * This key and the two after it start with a capital F, so they match differently cased config
     * keys than the lower-case entries.
     */
    FANTASY_OVERVIEW("/Fantasy-overview"),
    FANTASY_MY_TEAM("/Fantasy-My-team"),
    FANTASY_MY_TEAM_LOCKED("/Fantasy-My-team-locked"),
    FANTASY_TRANSFERS_MODE("/fantasy-transfers-mode"),
    FANTASY_TRANSFERS_MODE_SUMMARY("/fantasy-transfers-mode-summary"),
    FANTASY_SUBSTITUTIONS_MODE("/fantasy-substitutions-mode"),
    FANTASY_UPCOMING_FIXTURES_LAYER("/fantasy-upcoming-fixtures-layer"),
    FANTASY_MATCHES("/fantasy-matches"),
    FANTASY_GAME_SETTINGS("/fantasy-game-settings"),
    ACHIEVEMENTS("/achievements"),
    /**
     * Differs from FANTASY_MATCHES only by case, so the two look up separate config entries.
     */
    FANTASY_MATCHES_("/Fantasy-Matches"),
    FANTASY_MATCH_DETAIL("/Fantasy-Match-detail"),
    FANTASY_NOTIFICATIONS("/fantasy-notifications"),
    CLUB_LEAGUE("/club-league"),
    FANTASY_SEASON_STATS("/fantasy-season-stats"),
    FANTASY_END_OF_SEASON("/fantasy-end-of-season"),
    FANTASY_ON_BOARDING_SELECT_TEAM("/fantasy-onboarding-select-team"),
    FANTASY_PLAYER_DETAIL_LAYER("/fantasy-player-detail-layer"),
    FANTASY_TRANSFER_HISTORY("/fantasy-transfer-history"),
    FANTASY_TRANSFER_HISTORY_SWW("/fantasy-transfer-history-something-went-wrong"),
    FANTASY_POINTS_SUMMARY("/fantasy-points-summary"),
    FANTASY_POINTS_SUMMARY_ERROR("/fantasy-points-summary-error"),
    TUTORIAL_FIRST_SCREEN("/tutorial-first-screen"),
    TUTORIAL_SECOND_SCREEN("/tutorial-second-screen"),
    TUTORIAL_THIRD_SCREEN("/tutorial-third-screen"),
    PUSH_NOTIFICATION_DIALOG_SCREEN("/push-notification-dialog"),
    FANTASY_PRIVATE_LEAGUE_STATS("/private-league-stats"),
    FANTASY_PRIVATE_STANDING("/private-league-standing"),
    FANTASY_PUBLIC_STANDING_WORLD("/public-league-standing-world"),
    FANTASY_PUBLIC_STANDING_TEAM("/public-league-standing-team"),
    FANTASY_PUBLIC_STANDING_COUNTRY("/public-league-standing-country"),
    OTHER_USER_TEAM_ACTIVE_COMPARE("/other-user-compare-team"),
    OTHER_USER_TEAM_COMPARE_STATS("/other-user-compare-stats-sheet"),
    /**
     * TRANSFER_HISTORY and POINT_SUMMARY use keys distinct from FANTASY_TRANSFER_HISTORY and
     * FANTASY_POINTS_SUMMARY, so each pair reads separate config entries.
     */
    TRANSFER_HISTORY("/transfer-history"),
    POINT_SUMMARY("/points-summary"),
    PLAYER_PROFILE("/player-profile"),
    /**
     * UNKNOWN's key is empty, unlike every other entry, which starts with a slash.
     */
    UNKNOWN(""),
    /**
     * FANTASY_SUBSTITUTIONS and FANTASY_TRANSFER use shorter keys than FANTASY_SUBSTITUTIONS_MODE
     * and FANTASY_TRANSFERS_MODE, so each looks up its own config entry.
     */
    FANTASY_SUBSTITUTIONS("/fantasy-substitutions"),
    FANTASY_TRANSFER("/fantasy-transfers"),


}
