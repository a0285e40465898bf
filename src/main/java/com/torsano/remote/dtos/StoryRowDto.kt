package com.torsano.remote.dtos

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/**
 * A page of stories; autoReloadSeconds turns auto reload on when it is above 0.
 */
@Serializable
internal data class StoryRowDto(
    val stories: List<StoryDto>? = null,
    val hasMore: Boolean = false,
    val autoReloadSeconds: Int? = null,
    val theme: SettingsTheme? = null,
)
