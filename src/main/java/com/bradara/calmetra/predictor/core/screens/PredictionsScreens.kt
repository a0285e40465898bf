/*
 * Navigation routes for predictions, where friends' predictions takes matchDayId and matchId as
 * path arguments.
 */
package com.bradara.calmetra.predictor.core.screens

sealed class PredictionsScreens(route: String) : Screens(route) {
    data object Predictions : PredictionsScreens("/predictions")
    data object FriendsPredictions : PredictionsScreens("/friends_predictions/{matchDayId}/{matchId}")
}
