package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Alternative story titles; a missing one falls back to the story's title.
 */
@Serializable
internal data class StoryTitlesDto(
    val primary: String? = null,
    val secondary: String? = null,
    val tertiary: String? = null,
)
