/*
 * Parcelable matchday read by Moshi's generated adapter. The dates, status, type and translations
 * may be missing. Present Translations need both maps.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A matchday of a round; id, roundId and sequenceNumber are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MatchDay(
    val id: String,
    val dateFrom: Date?,
    val dateTo: Date?,
    val roundId: String,
    val sequenceNumber: String,
    val status: Status?,
    val type: Type?,
    val translations: Translations?
) : Parcelable {

    enum class Status {
        ACTIVE,
        INACTIVE
    }

    enum class Type {
        FIRST_LEG,
        SECOND_LEG,
        FINAL,
        UNKNOWN
    }

    /**
     * longName and name are both required whenever translations is present.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val longName: Map<String, String>,
        val name: Map<String, String>
    ) : Parcelable
}
