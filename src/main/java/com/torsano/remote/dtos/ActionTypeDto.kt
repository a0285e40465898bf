package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The action type as the API carries it, one constant for each ActionType.
 */
@Serializable
enum class ActionTypeDto {
    NONE,
    WEB,
    IN_APP,
    SHARE,
    SHEET,
    STORE,
    STORY,
    CLIP,
    CLIP_COLLECTION,
    STORY_CATEGORY,
    NAVIGATE_TO_APP;

    companion object {
        /** The constant with this name; null or unknown gives NONE. */
        fun from(value: String?): ActionTypeDto = entries.firstOrNull { it.name == value } ?: NONE
    }
}
