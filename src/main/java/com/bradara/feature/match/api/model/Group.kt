/*
 * Parcelable group read by Moshi's generated adapter. The nested GroupMetaData and Translations
 * may be absent as a whole, but when present every key inside them is required.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A group of a competition's round; id, order, competitionId and roundId are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Group(
    val id: String,
    val order: Int,
    val competitionId: String,
    val roundId: String,
    val league: League?,
    val translations: Translations?,
    val metaData: GroupMetaData?,
    val phase: Phase?,
    val seasonYear: String?
) : Parcelable {

    enum class Phase {
        ALL,
        PREQUALIFYING,
        QUALIFYING,
        TOURNAMENT
    }

    /**
     * Both names are required whenever metaData is present.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class GroupMetaData(
        val groupName: String,
        val groupShortName: String
    ) : Parcelable

    /**
     * Both maps must be present when translations is; a missing one fails the parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>
    ) : Parcelable
}
