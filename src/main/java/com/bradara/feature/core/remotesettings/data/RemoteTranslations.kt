/*
 * Holds translation lists under the JSON names BRACKET and CALENDAR_PLACEHOLDER; both are optional
 * and default to null when absent.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTranslations(
    @Json(name = "BRACKET") val bracketTranslations: List<BracketTranslations>? = null,
    @Json(name = "CALENDAR_PLACEHOLDER") val calendarPlaceholderTranslations: List<CalendarPlaceholderCaveat>? = null
)
