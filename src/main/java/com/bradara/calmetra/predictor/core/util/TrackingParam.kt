/*
 * Names analytics parameters and their brace-wrapped placeholders.
 */
package com.bradara.calmetra.predictor.core.util

enum class TrackingParam(val value: String) {
    // Analytics
    GameId("gameId"),
    Ratio("image_size"),
    Page("page"),
    MatchDay("match_day"),
    MatchId("match_id"),
    MatchName("match_name"),
    HomeTeam("home_team"),
    AwayTeam("away_team"),
    Category("category"),
    SubType("sub_type")
    ;

    /**
     * MatchDay gives "{match_day}", the form insertParams looks for.
     */
    val param = "{$value}"
}
