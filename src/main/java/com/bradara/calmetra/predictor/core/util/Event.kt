package com.bradara.calmetra.predictor.core.util

import androidx.core.os.bundleOf
import com.bradara.calmetra.predictor.core.theme.Params

/**
 * The user actions that the predictor game tracks. Placeholders such as "{match_day}" or
 * "{image_size}" in the action are filled from the pairs passed to data(); the pairs of Page,
 * Ratio, MatchDay and MatchId are also sent as their own keys.
 */
enum class Event(val eventName: String, private val action: String) {
    // region Entry
    LandingPlay("click", "landing - play"),
    LandingTry("click", "landing - try"),
    LandingLogin("click", "landing - login"),
    // endregion

    // region Predictions
    Predicted("prediction", "prediction - first of {match_day}"),
    PredictedAll("prediction", "prediction - all of {match_day}"),
    PopularPrediction("prediction", "prediction - most popular {match_day}"),
    MatchDayNavigation("click", "match day - {match_day}"),
    MatchPoints("click", "match points"),
    FormGuide("click", "form guide"),
    BoosterDialog("click", "booster - dialog"),
    BoosterMatch("click", "booster - match"),
    FilterPlayerHome("click", "player - filter home"),
    FilterPlayerAway("click", "player - filter away"),
    FilterPotmHome("click", "player of the match - filter home"),
    FilterPotmAway("click", "player of the match - filter away"),
    // endregion

    // region Friends and H2H
    FriendsPredictionsExpand("click", "friends predictions - expand"),
    FriendsPredictionsCollapse("click", "friends predictions - collapse"),
    FriendsPredictionsMore("click", "friends predictions - load more"),
    FriendsPredictionsMyExpand("click", "friends predictions - my prediction expand"),
    FriendsPredictionsMyCollapse("click", "friends predictions - my prediction collapse"),
    H2HNavigation("click", "h2h - match day"),
    H2HExpand("click", "h2h - expand"),
    H2HCollapse("click", "h2h - collapse"),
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
    ).apply { insertParam(pairs, TrackingParam.Page, TrackingParam.Ratio, TrackingParam.MatchDay, TrackingParam.MatchId) }
}
