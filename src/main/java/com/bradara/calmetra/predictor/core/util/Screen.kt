/*
 * Describes each tracked screen and turns it into an analytics Bundle. data fills in the name,
 * type and sub type, and replaces placeholders such as {gameId}, {page} or {category} in the name
 * and sub type with the values it is given. It also adds competition fields from Framework, plus a
 * partners entry when a sponsor is set.
 */
package com.bradara.calmetra.predictor.core.util

import androidx.core.os.bundleOf
import com.bradara.calmetra.predictor.core.Framework

/**
 * All the trackable screens with their properties
 */
enum class Screen(
    val screenName: String,
    val pageType: String,
    val pageSubType: String,
    val contentSection3: String = ""
) {
    /**
     * Its sub type is the {gameId} placeholder itself, so the tracked sub type becomes the current
     * game id.
     */
    Splash(
        "splash-screen", "splash", TrackingParam.GameId.param, "splash"
    ),
    Rules("rules", "article", "rules", "rules"),
    // tutorial
    Tutorial("tutorial/${TrackingParam.Page.param}", "tutorial", "first time", "tutorial"),
    /**
     * These three card lists share one screen name and differ only in sub type.
     */
    PredictionsOpen(
        "predictions", "list", "prediction cards open", "predictions"
    ),
    PredictionsLive(
        "predictions", "list", "prediction cards live", "predictions"
    ),
    PredictionsClosed(
        "predictions", "list", "prediction cards closed", "predictions"
    ),
    PredictionsPrediction(
        "predictions/predict/result", "game entry", "result prediction", "predictions"
    ),
    PredictionsTeamPrediction(
        "predictions/predict/first-team", "game entry", "first team prediction", "predictions"
    ),
    PredictionsPlayerPrediction(
        "predictions/predict/first-player", "game entry", "first player prediction", "predictions"
    ),
    PredictionsPotmPrediction(
        "predictions/predict/player-of-the-match",
        "game entry",
        "player of the match prediction",
        "predictions"
    ),
    PredictionsPointsBreakdown(
        "my-points", "table", "predictor point breakdown", "predictions"
    ),
    // my Leagues
    Leagues("leagues", "list", "leagues", "leagues"),
    LeaguesAnonymous("leagues/locked", "list", "leagues logged out", "leagues"),
    LeaguesEmpty("leagues/empty", "list", "leagues empty", "leagues"),
    LeaguesPrivateEmpty("leagues/private/empty", "league", "private league empty", "leagues"),
    LeaguesInvite("leagues/private/invite", "league", "invite", "leagues"),
    LeaguesSettings("leagues/private/settings", "league", "settings", "leagues"),
    LeaguesCreate("leagues/private/create", "league", "create", "leagues"),
    LeaguesJoin("leagues/private/join", "league", "join", "leagues"),
    // leagues leaderboards
    LeaderboardPrivate("leagues/private", "league", "private league", "leagues"),
    LeaderboardGlobal("leagues/public/global-rank", "league", "overall", "leagues"),
    /**
     * Needs both Category and SubType pairs in data to fill the name and the sub type.
     */
    LeaderboardPublic(
        "leagues/public/${TrackingParam.Category.param}", "league",
        TrackingParam.SubType.param, "leagues"
    ),
    FriendsPredictions(
        "predictions/friends-predictions", "game details", "friends predictions", "predictions"
    ),
    H2H(
        "predictions/h2h", "game details", "friends predictions h2h", "predictions"
    ),

    // Notifications
    Notifications("notifications/settings", "dialog", "notification settings"),
    /**
     * Ends the entry list so the functions below become members. Notifications above is the only
     * entry left with the empty default contentSection3.
     */
    ;

    /**
     * Placeholders in pageType and contentSection3 are not replaced, since only the name and sub
     * type go through insertParams.
     */
    fun data(data: TrackingData, params: Array<out Pair<TrackingParam, String>> = arrayOf()) =
        bundleOf(
            "page_name" to fullScreenName().insertParams(data.params.gameId, params),
            "page_type" to pageType,
            "page_sub_type" to pageSubType.insertParams(data.params.gameId, params),
            "content_section_1" to "calmetra",
            "content_section_2" to data.params.gameId,
            "content_section_3" to contentSection3,
            "competition" to Framework.compName(data.params.competitionId),
            "competition_date" to Framework.compSeason(data.params.competitionId),
        ).also { bundle -> data.sponsor?.let { bundle.putString("partners", it) } }

    // /{gameId}/screenName/
    fun fullScreenName() = "/${TrackingParam.GameId.param}/$screenName/"
    /**
     * For PredictionsOpen this yields "list-prediction cards open", and no placeholders are filled
     * here.
     */
    fun listValue() = "$pageType-$pageSubType"
}
