/*
 * Snapshot of visibility flags, search state, themes and search text that CategoryScreen reads to
 * decide which sections to show.
 */
package com.torsano.ui.compose.categories

data class CategoriesUiState(
    val storiesVisible: Boolean,
    val clipsVisible: Boolean,
    val searchInProgress: Boolean,
    val hasSearchResults: Boolean,
    val hasSearchNoSearchResults: Boolean,
    val theme: StorytellerTheme?,
    val settingsTheme: StorytellerSettingsTheme?,
    val searchInput: String?,
)
