/*
 * Holds a story category model that kotlinx serialization can read and write and Android can pass
 * in a Parcel; the placement title and two flags are derived from its constructor fields.
 */
package com.torsano.domain.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.torsano.remote.dtos.PlacementDto
import com.torsano.remote.dtos.StoryCategoryExternalId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field except name has a default, so a constructor call or serialized input can supply only
 * name.
 */
@Stable
@Keep
@Serializable
@Parcelize
data class StorytellerCategory(
    val name: String,
    val externalId: String? = null,
    val type: String? = null,
    val displayTitle: String? = null,
    internal val externalIds: List<StoryCategoryExternalId> = listOf(),
    internal val isCurrentlyActive: Boolean = false,
    internal val publishAt: Long? = null,
    internal val placementDto: PlacementDto? = null,
    internal val availableForNavigation: Boolean = true,
    internal val showInClips: Boolean = false,
    internal val isFollowable: Boolean = false,
    internal val action: Action? = null,
    internal val thumbnailUrl: String? = null
) : Parcelable {

    // Serialized, but not parcelled and not part of equals/hashCode/toString.
    @IgnoredOnParcel
    val placement: String? = placementDto?.title

    /**
     * True whenever an action is set, even if isFollowable is false.
     */
    internal val isFollowableActionEnabled: Boolean get() = action != null

    /**
     * Needs both flags; with the defaults (isFollowable false, showInClips false) it is false.
     */
    internal val isFollowableEnabled: Boolean get() = isFollowable && showInClips

    companion object {
        /**
         * EMPTY has a blank name and showInClips true, but isFollowable stays false, so its
         * isFollowableEnabled is false.
         */
        @JvmField
        val EMPTY = StorytellerCategory("", showInClips = true)
    }
}
