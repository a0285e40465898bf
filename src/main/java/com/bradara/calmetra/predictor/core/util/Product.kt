/*
 * Lists tracked UI items, each pairing a product name shared by several entries with a variant
 * string that tells them apart. Several cards reuse "Predictor - Predictions" or "Predictor -
 * Results" and differ only in variant, while game card entries use snake_case variants.
 */
package com.bradara.calmetra.predictor.core.util

/**
 * All the trackable items
 */
enum class Product(
    val productName: String,
    val variant: String? = "",
) {
    /**
     * No variant is given, so it takes the default empty string rather than null.
     */
    CardSoon("Predictor - Coming soon"),
    CardPredictionsEmpty("Predictor - Predictions", "make predictions"),
    CardPredictionsMissing("Predictor - Predictions", "incomplete predictions"),
    CardPredictionsDone("Predictor - Predictions", "all predicted"),
    CardPredictionsBooster("Predictor - Predictions", "play booster"),
    CardPredictionsFinal("Predictor - Predictions", "make predictions - final"),
    /**
     * Differs from the next entry only in its variant text.
     */
    CardPredictionsLateNoFixtures("Predictor - Predictions", "late - fixtures unknown"),
    CardPredictionsLateWithFixtures("Predictor - Predictions", "late - fixtures known"),
    CardLive("Predictor - Live results"),
    CardInBetweenResults("Predictor - Between game days", "partial results"),
    CardInBetweenMissing(
        "Predictor - Between game days",
        "partial results incomplete predictions"
    ),
    CardInBetweenMissingBooster("Predictor - Between game days", "partial results play booster"),
    CardResults("Predictor - Results", "result"),
    CardResultsPerfectBooster(
        "Predictor - Results",
        "result - boost and scoreline"
    ),
    CardResultsPerfectPredictions(
        "Predictor - Results",
        "result - correct scorelines"
    ),
    CardResultsOutcomeWithBooster(
        "Predictor - Results",
        "result - boost and result"
    ),
    CardResults50Perc("Predictor - Results", "result - correct results"),
    CardResultsTop10Perc("Predictor - Results", "result - top 10 percent"),
    CardEos("Predictor - End of season"),
    /**
     * Shares its product name with the two entries below, and only this one keeps the default
     * empty variant.
     */
    NotificationsImpression("Predictor - Notifications"),
    NotificationsOpen("Predictor - Notifications", "Open notifications"),
    NotificationsDismiss("Predictor - Notifications", "Dismiss"),
    // game card
    GameCardPrediction("predictor widget", "prediction"),
    GameCardPredictionEdit("predictor widget", "prediction_login"),
    GameCardPredictionEditAnon("predictor widget", "prediction_guest"),
    /**
     * Joins two other variant strings, "prediction" and "login_to_save", with " + ".
     */
    GameCardPredictedAnonImp("predictor widget", "prediction + login_to_save"),
    GameCardPredictedImp("predictor widget", "prediction + play_full_game"),
    GameCardBreakdownLive("predictor widget", "check_points_live"),
    GameCardBreakdownPost("predictor widget", "check_points_post"),
    GameCardPlay("predictor widget", "play_full_game"),
    GameCardLogIn("predictor widget", "login_to_save"),
}
