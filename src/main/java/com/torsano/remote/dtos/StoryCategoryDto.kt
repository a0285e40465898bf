/*
 * Decodes one story category from the API and turns it into the domain StorytellerCategory through
 * toEntity. Only name is required. publishAt goes through LongSerializer2, so a number and an
 * ISO-8601 string with an offset both end up as epoch milliseconds. A missing
 * availableForNavigation reads as true.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.remote.serializers.LongSerializer2
import kotlinx.serialization.Serializable

/**
 * A category of a story as the API sends it.
 */
@Serializable
data class StoryCategoryDto(
    val name: String,
    val externalId: String? = null,
    val type: String? = null,
    val displayTitle: String? = null,
    val externalIds: List<StoryCategoryExternalId> = emptyList(),
    val isCurrentlyActive: Boolean = false,
    @Serializable(with = LongSerializer2::class)
    val publishAt: Long? = null,
    val placement: PlacementDto? = null,
    val availableForNavigation: Boolean = true,
    val showInClips: Boolean = false,
    val isFollowable: Boolean = false,
    val action: ActionDto? = null,
    val thumbnailUrl: String? = null,
) {
    /**
     * The action maps through toAction(false), so an action with a missing or NONE type leaves the
     * category with no action.
     */
    fun toEntity() = StorytellerCategory(
        name = name,
        externalId = externalId,
        type = type,
        displayTitle = displayTitle,
        externalIds = externalIds,
        isCurrentlyActive = isCurrentlyActive,
        publishAt = publishAt,
        placementDto = placement,
        availableForNavigation = availableForNavigation,
        showInClips = showInClips,
        isFollowable = isFollowable,
        action = action?.toAction(false),
        thumbnailUrl = thumbnailUrl,
    )
}
