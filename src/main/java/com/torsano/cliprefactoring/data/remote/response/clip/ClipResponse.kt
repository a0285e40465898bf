/*
 * Models a clip payload for kotlinx serialization. Every property is nullable and defaults to
 * null, so a missing key or a JSON null decodes to null rather than raising an error. The JSON key
 * "clipCategories" fills followableCategories.
 */
package com.torsano.cliprefactoring.data.remote.response.clip

import com.torsano.remote.dtos.ActionDto
import com.torsano.remote.dtos.FollowableCategoryDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipResponse(
    val id: String? = null,
    val externalId: String? = null,
    val description: String? = null,
    val playcardUrl: String? = null,
    val url: String? = null,
    @SerialName("clipCategories")
    val followableCategories: List<FollowableCategoryDto>? = null,
    val sortOrder: Int? = null,
    val isLive: Boolean? = null,
    val customLiveChipText: String? = null,
    val thumbnails: ThumbnailsModel? = null,
    val likeCount: Int? = null,
    val shareCount: Int? = null,
    val links: Links? = null,
    val subtitle: Subtitle? = null,
    val primaryAction: ActionDto? = null,
    val secondaryActions: List<ActionDto>? = null,
    val duration: Int? = null,
    val categories: List<String>? = null,
    val metadata: Map<String, String>? = null,
    val collectionId: String? = null,
    val eyebrow: String? = null,
) {
    /**
     * Decodes the nested links object; an object without an android key still yields Links with
     * android null.
     */
    @Serializable
    data class Links(
        val android: String? = null
    )

    /**
     * A missing subtitle object leaves subtitle null, which differs from a present object whose
     * vtt is null.
     */
    @Serializable
    data class Subtitle(
        val vtt: String? = null
    )
}
