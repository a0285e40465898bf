/*
 * Holds a quiz session's state as sent by the API, keeping timestamps as strings and parsing them
 * on demand. The companion builds copies with updated user scoring and turns timestamp text into
 * Date values.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "correct_points") val correctPoints: Int,
    @Json(name = "user_points") val userPoints: Int?,
    @Json(name = "user_awarded") val userAwarded: Boolean?,
    @Json(name = "countdown_time") val countdownTime: String,
    @Json(name = "quiz_active") val quizActive: Boolean,
    @Json(name = "quiz_end_at") val quizEndAt: String,
    @Json(name = "quiz_start_at") val quizStartAt: String,
    @Json(name = "venue") val venue: String
) {
    /**
     * Re-evaluated on each access against the current clock. Because parseDate returns the epoch
     * for bad text, an unparsable quizEndAt makes an active quiz read as closed.
     */
    val isQuizClosed: Boolean
        get() = !quizActive || java.util.Date().after(parseDate(quizEndAt))

    companion object {
        // Omitted arguments keep the session's existing values, while passing null explicitly
        // clears them.
        fun copyWithUserPoints(
            session: Session,
            userPoints: Int? = session.userPoints,
            userAwarded: Boolean? = session.userAwarded
        ): Session = session.copy(
            userPoints = userPoints,
            userAwarded = userAwarded
        )

        // Falls back to the epoch when the text is missing or cannot be parsed.
        fun parseDate(dateString: String?): java.util.Date {
            val formatter = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT)
            return try {
                formatter.parse(dateString ?: "")
            } catch (e: Exception) {
                java.util.Date(0)
            } ?: java.util.Date(0)
        }
    }
}
