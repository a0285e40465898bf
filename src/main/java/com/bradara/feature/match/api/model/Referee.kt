/*
 * Parcelable official read by Moshi's generated adapter. role, person and translations are
 * required, and only images may be missing.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An official of a match: the person, the role and its name, and the images (flag) by size key.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Referee(
    val images: Map<String, String>?,
    val role: Role,
    val person: Person,
    val translations: Translations
) : Parcelable {

    /**
     * Besides the officials, the role set includes COACH and ASSISTANT_COACH. A referee list can
     * therefore hold team staff, so code that shows only officials has to filter by role.
     */
    enum class Role {
        REFEREE,
        REFEREE_ONE,
        REFEREE_TWO,
        REFEREE_THREE,
        ASSISTANT_REFEREE_ONE,
        ASSISTANT_REFEREE_TWO,
        ADDITIONAL_ASSISTANT_REFEREE_ONE,
        ADDITIONAL_ASSISTANT_REFEREE_TWO,
        FOURTH_OFFICIAL,
        VIDEO_ASSISTANT_REFEREE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE,
        TIMEKEEPER,
        COACH,
        ASSISTANT_COACH,
        UEFA_DELEGATE,
        REFEREE_OBSERVER
    }

    /**
     * roleName is required, so every parsed Referee has a map of role names.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Translations(val roleName: Map<String, String>) : Parcelable
}
