package com.bradara.hospitality.moreorless.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking

/**
 * The More or Less game's analytics: its screen views and its two button events, handed on to the
 * gaming library's tracker (CalmeTraTracking), as the hospitality predictor tracks.
 */
object Tracker {
    private const val GAME = "moreorless"

    /** Values that a screen name holds as a placeholder, such as a question's order. */
    enum class TrackingParam(val value: String) {
        Param("param");

        /** "{param}" in a screen name; the bare value is the bundle key. */
        val placeholder = "{$value}"
    }

    /** The trackable screens: "/moreorless/{screenName}/" once the placeholders are filled in. */
    sealed class Screen(val screenName: String) {
        object Home : Screen("home")
        object Tutorial : Screen("tutorial")
        object Score : Screen("score")
        object ScoreLeaderboard : Screen("score/leaderboard")
        object LeaderboardAll : Screen("leaderboard/all")
        /** The venue's leaderboard; the venue goes into the bundle (null while no session is loaded). */
        class LeaderboardVenue(val venue: String?) : Screen("leaderboard/venue")

        /** The question screen after an answer or a timeout; Param is the question's order. */
        sealed class Question(result: String) : Screen("question/{param}/$result") {
            object Correct : Question("correct")
            object Wrong : Question("wrong")
            object Timeout : Question("timeout")
        }

        fun fullScreenName(params: Array<out Pair<TrackingParam, String>>) =
            params.fold("/$GAME/$screenName/") { name, (param, value) -> name.replace(param.placeholder, value) }

        fun data(params: Array<out Pair<TrackingParam, String>>): Bundle =
            bundleOf(
                "page_name" to fullScreenName(params),
                "content_section_1" to "hospitality",
                "content_section_2" to GAME,
            ).apply {
                params.forEach { (param, value) -> putString(param.value, value) }
                if (this@Screen is LeaderboardVenue) putString("venue", venue)
            }
    }

    enum class Event(val eventName: String, private val action: String) {
        SubmitScore("score", "score - submit"),
        PlayAgain("score", "score - play again"),
        ;

        /** The event's own keys, then the screen's, where it was sent from. */
        fun data(screen: Screen): Bundle =
            bundleOf(
                "event_category" to "hospitality",
                "event_action" to action,
                "event_label" to GAME,
            ).apply { putAll(screen.data(emptyArray())) }
    }

    fun trackScreen(context: Context?, screen: Screen, vararg params: Pair<TrackingParam, String>) =
        CalmeTraTracking.trackScreen(
            activity = context?.activityContext(),
            screenName = screen.fullScreenName(params),
            bundle = screen.data(params),
        )

    fun trackEvent(context: Context?, screen: Screen, event: Event) =
        CalmeTraTracking.trackEvent(context, event.eventName, event.data(screen))
}
