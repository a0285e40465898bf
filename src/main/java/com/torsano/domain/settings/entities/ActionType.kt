package com.torsano.domain.settings.entities

import com.torsano.remote.dtos.ActionTypeDto
import kotlinx.serialization.Serializable

/**
 * What a page, clip or category action does when tapped; value is what analytics reports and
 * what the API sends.
 */
@Serializable
enum class ActionType(val value: String) {
    NONE("NONE"),
    WEB("WEB"),
    IN_APP("IN_APP"),
    SHARE("SHARE"),
    SHEET("SHEET"),
    STORE("STORE"),
    STORY("STORY"),
    CLIP("CLIP"),
    CLIP_COLLECTION("CLIP_COLLECTION"),
    STORY_CATEGORY("STORY_CATEGORY"),
    NAVIGATE_TO_APP("NAVIGATE_TO_APP");

    companion object {
        /** The constant whose value matches; null or unknown gives NONE. */
        fun fromValue(value: String?): ActionType = entries.firstOrNull { it.value == value } ?: NONE

        fun String?.getActionType(): ActionType = fromValue(this)

        fun ActionTypeDto?.getActionType(): ActionType = fromValue(this?.name)

        fun ActionType.toDto(): ActionTypeDto = ActionTypeDto.from(value)
    }
}
