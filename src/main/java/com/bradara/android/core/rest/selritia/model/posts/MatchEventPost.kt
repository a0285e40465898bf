package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import com.bradara.features.eidos.api.models.BasePost

/**
 * A match event of the legacy live blog (datasource "MatchEvents"), read by
 * MatchEventPostJsonAdapter: the event's type and subtype, the match phase, the minute as shown,
 * the event's translated text, the two teams' ids and the added time. Only the subtype and the
 * phase may be absent.
 */
@JsonClass(generateAdapter = true)
data class MatchEventPost(
    @Json(name = "EventEnumType") val type: MatchEventType,
    @Json(name = "EventEnumSubType") val subType: MatchEventSubType? = null,
    @Json(name = "Phase") val eventPhase: Phase? = null,
    @Json(name = "MinuteFrontEnd") val minuteDisplayString: String,
    @Json(name = "TranslatedEvent") val autoText: String,
    @Json(name = "IdTeam") val primaryTeamId: String,
    @Json(name = "IdTeamTo") val secondaryTeamId: String,
    @Json(name = "StrTime") val additionalTime: String
) : BasePost() {

    /** The match phases, named as the built live blog's post events name them. */
    enum class Phase {
        FIRST_HALF,
        SECOND_HALF,
        EXTRA_TIME_FIRST_HALF,
        EXTRA_TIME_SECOND_HALF,
        PENALTY,
    }

    /** The adapter refuses a post without its required fields, so a parsed post is valid. */
    override fun isValid() = true
}
