package com.bradara.calmetra.uclfantasy.business.domain.analytics

/**
 * The analytics event that a tracked interaction is sent under; [value] is the name sent.
 */
enum class EventName(val value: String) {
    CreateTeam("fantasy_create_team"),
    CreateTeam_TeamCreated("fantasy_create_team_team_created"),
    Transfer("fantasy_transfer"),
    Substitution("fantasy_substitution"),
    GAME_TRANSFER("fantasy_game_transfer"),
    GAME_SUBSTITUTION("fantasy_game_substitution"),
    League("fantasy_league"),
    Helper("fantasy_helper"),
    LoginAndPlay("fantasy_login_and_play"),
    TryAsGuest("fantasy_try_as_guest"),
    PlayNowForLoggedInUserWithoutTeam("fantasy_play_now")
}
