/*
 * A decoded category is mapped into the domain StorytellerCategory, copying its fields and
 * converting any action.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.StorytellerCategory
import kotlinx.serialization.Serializable

/**
 * Only name, externalId and type are required; availableForNavigation defaults to true, the other
 * flags to false.
 */
@Serializable
data class FollowableCategoryDto(
    val name: String,
    val externalId: String,
    val type: String,
    val displayTitle: String? = null,
    val placement: PlacementDto? = null,
    val showInClips: Boolean = false,
    val isFollowable: Boolean = false,
    val availableForNavigation: Boolean = true,
    val action: ActionDto? = null,
    val thumbnailUrl: String? = null
) {
    /**
     * Passes an empty list and false positionally, and converts a present action with
     * toAction(false); a null action stays null.
     */
    fun toStorytellerCategory() =
        StorytellerCategory(
            name = name,
            externalId = externalId,
            type = type,
            displayTitle = displayTitle,
            emptyList(),
            false,
            placementDto = placement,
            availableForNavigation = availableForNavigation,
            showInClips = showInClips,
            isFollowable = isFollowable,
            action = action?.toAction(false),
            thumbnailUrl = thumbnailUrl
        )
}
