package com.bradara.calmetra.bracket.core.util

import androidx.core.os.bundleOf
import com.bradara.calmetra.bracket.core.theme.Params

/**
 * The user actions that the bracket game tracks. Placeholders such as "{type}" or "{image_size}"
 * in the action are filled from the pairs passed to data(); the pairs of Page, Type, Ratio and
 * Question are also sent as their own keys.
 */
enum class Event(val eventName: String, private val action: String) {
    // region Entry
    LandingPlay("click", "landing - play"),
    LandingTry("click", "landing - try"),
    LandingLogin("click", "landing - login"),
    // endregion

    // region Bracket
    BracketCreated("bracket_created", "bracket created"),
    BracketCreatedOnGroups("bracket_created", "bracket created - group stage"),
    BracketCreatedOnKo("bracket_created", "bracket created - ko stage"),
    BracketEditedLostAll("bracket_edited", "bracket edited - all points lost"),
    BracketEditedLostGroup("bracket_edited", "bracket edited - group points lost"),
    BracketEditedLostKo("bracket_edited", "bracket edited - ko points lost"),
    Save("click", "save"),
    SaveAnonymous("click", "save - login"),
    Final("click", "final"),
    MatchDetails("click", "match details"),
    QuestionSelect("click", "bonus - select {type}"),
    QuestionEdit("click", "bonus - edit {type}"),
    // endregion

    // region Share
    PickImage("click", "share - image {image_size}"),
    ShareImage("share", "share - download image"),
    ShareInstagram("share", "share - instagram"),
    ShareNative("share", "share - native"),
    // endregion

    // region Leagues
    LeaderboardMore("click", "leaderboard - load more"),
    LeagueCreate("click", "league - create"),
    LeagueJoinCode("click", "league - join with code"),
    LeagueJoinLink("click", "league - join with link"),
    LeagueJoinDecline("click", "league - join declined"),
    InviteByCard("click", "league - invite by card"),
    InviteByIcon("click", "league - invite by icon"),
    InviteByLink("click", "league - invite by link"),
    ShareLeague("share", "league - share"),
    ShareLeagueCode("share", "league - share code"),
    ShareLeagueLink("share", "league - share link"),
    // endregion
    ;

    fun data(params: Params, pairs: Array<out Pair<TrackingParam, String>> = emptyArray()) = bundleOf(
        "event_category" to "calmetra",
        "event_action" to action.insertParams(params.gameId, pairs),
        "event_label" to params.gameId,
    ).apply { insertParam(pairs, TrackingParam.Page, TrackingParam.Type, TrackingParam.Ratio, TrackingParam.Question) }
}
