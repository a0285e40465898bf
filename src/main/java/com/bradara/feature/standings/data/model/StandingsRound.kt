/*
 * Holds one standings round, read from JSON with Moshi and passed between Android components as a
 * Parcelable; the JSON keys dateFrom and dateTo map onto fromDate and toDate.
 */
package com.bradara.feature.standings.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Round
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only the two dates are nullable; every other property has a non-null type, so its key must be
 * present in the JSON.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StandingsRound(
    val active: Boolean,
    val competitionId: String,
    @Json(name = "dateFrom")
    val fromDate: Date?,
    @Json(name = "dateTo")
    val toDate: Date?,
    val id: String,
    val mode: Round.Mode,
    val phase: Round.Phase,
    val teamCount: Int,
) : Parcelable
