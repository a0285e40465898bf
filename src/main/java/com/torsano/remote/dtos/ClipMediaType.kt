package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The media of a story page; value is what analytics reports as the page type.
 */
@Serializable
enum class ClipMediaType(val value: String) {
    EMPTY("EMPTY"),
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    POLL("POLL"),
    QUIZ("QUIZ"),
}
