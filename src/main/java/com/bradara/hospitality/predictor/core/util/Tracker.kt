package com.bradara.hospitality.predictor.core.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.CalmeTraCompetitionManager
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.hospitality.predictor.core.theme.Params

/**
 * The hospitality predictor's analytics: its screen views and its save event, handed on to the
 * gaming library's tracker (CalmeTraTracking), as the other predictor games track. The card's
 * tracking name stands where those games put their game id.
 */
object Tracker {

    /** The trackable screens: an open match with or without a saved prediction, a started one with or without one, the rules. */
    enum class Screen(val screenName: String) {
        PredictionsEmpty("predictions/empty"),
        PredictionsSaved("predictions/saved"),
        PredictionsNoPrediction("predictions/no-prediction"),
        PredictionsResult("predictions/result"),
        Rules("rules"),
        ;

        /** "/{trackingName}/{screenName}/" */
        fun fullScreenName(trackingName: String) = "/$trackingName/$screenName/"

        fun data(competitionId: Int, trackingName: String): Bundle =
            bundleOf(
                "page_name" to fullScreenName(trackingName),
                "content_section_1" to "hospitality",
                "content_section_2" to trackingName,
                "competition" to CalmeTraCompetitionManager.getCompetitionName(competitionId),
            )
    }

    enum class Event(val eventName: String, private val action: String) {
        PredictionSaved("prediction", "prediction - saved"),
        ;

        /** The event's own keys, then the screen's, where it was sent from. */
        fun getData(screen: Screen, competitionId: Int, trackingName: String): Bundle =
            bundleOf(
                "event_category" to "hospitality",
                "event_action" to action,
                "event_label" to trackingName,
            ).apply { putAll(screen.data(competitionId, trackingName)) }
    }

    fun trackScreen(context: Context, params: Params, screen: Screen) =
        trackScreen(context, params.competitionId, params.trackingName, screen)

    fun trackScreen(context: Context, competitionId: Int, trackingName: String, screen: Screen) =
        CalmeTraTracking.trackScreen(
            activity = context.activityContext(),
            screenName = screen.fullScreenName(trackingName),
            bundle = screen.data(competitionId, trackingName),
        )

    /** The screen view, as the screen tracks it when it opens. */
    fun track(context: Context, competitionId: Int, trackingName: String, screen: Screen) =
        trackScreen(context, competitionId, trackingName, screen)
}
