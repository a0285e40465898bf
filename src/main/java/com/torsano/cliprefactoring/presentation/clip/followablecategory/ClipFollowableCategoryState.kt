/*
 * Holds the UI state of a followable category screen: the category, search input, active theme,
 * optional settings theme, follow status, dialog flags, clip and story sub-states and follow
 * limits. As a data class it gets copy and value equality, so a changed state is a new instance
 * compared property by property.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SortOrder

/**
 * Only category, searchInput, theme, settingsTheme and followableCategoriesLimitsHolder lack
 * defaults and must be passed. isFollowed and both dialog flags start false, so a fresh state
 * shows an unfollowed category with no dialog open.
 */
data class ClipFollowableCategoryState(
    val category: StorytellerCategory,
    val searchInput: SearchInput,
    val theme: UiTheme.Theme,
    val settingsTheme: SettingsTheme?,
    val isFollowed: Boolean = false,
    val followableConfirmationDialogIsShowed: Boolean = false,
    val clipsState: ClipsState = ClipsState(),
    val storiesState: StoriesState = StoriesState(),
    val followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    val limitDialogIsShowing: Boolean = false
) {
    /**
     * The preview state is private, so only code inside this class can read it. It fixes a
     * followable category shown in clips, a date-sorted category-details search, no settings theme
     * and default clip, story and limit states.
     */
    companion object {
        // sample state for previews; falls back to a default theme when none is set
        private val PREVIEW_STATE = ClipFollowableCategoryState(
            category = StorytellerCategory(
                name = "Test Category",
                displayTitle = "Test Category",
                isFollowable = true,
                showInClips = true
            ),
            searchInput = SearchInput(
                searchQuery = "Preview Title",
                filterSettings = SearchFilter(
                    sortOrder = SortOrder.DATE
                ),
                isCategoryDetails = true
            ),
            theme = Storyteller.theme?.light ?: UiThemeBuilder().apply {
                // This builder runs when Storyteller.theme is null. Both branches take the light
                // theme.
                name = "default"
            }.toUiTheme(ThemeType.LIGHT_AND_DARK).light,
            settingsTheme = null,
            clipsState = ClipsState(),
            storiesState = StoriesState(),
            followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()

        )
    }
}
