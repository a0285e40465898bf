package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A round of a competition as the round participants API gives it; RoundJsonAdapter reads it.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Round(
    val active: Boolean,
    val id: String,
    val phase: Phase,
    val mode: Mode,
    val teamCount: Int,
    val orderInCompetition: Int = Int.MAX_VALUE,
    val status: Status,
    val competitionId: String,
    val translations: Translations,
    val dateFrom: Date?,
    val dateTo: Date?,
    val seasonYear: String?,
) : Parcelable {

    enum class Phase {
        PREQUALIFYING,
        QUALIFYING,
        TOURNAMENT
    }

    enum class Mode {
        KNOCK_OUT,
        GROUP,
        FINAL,
        OTHER
    }

    enum class Status {
        UPCOMING,
        CURRENT,
        FINISHED
    }

    /** The round's name and short name by language code. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>,
    ) : Parcelable
}
