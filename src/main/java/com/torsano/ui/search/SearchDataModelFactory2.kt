/*
 * Builds the stories data model for search results. It takes the fragment's theme, rebuilds the
 * light and dark variants through SearchThemeBuilder with a column count, and pairs the result
 * with the fragment's analytics context and square cells.
 */
package com.torsano.ui.search

import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.ui.ThemeHolder
import com.bradara.euro2016.R

internal class SearchDataModelFactory2(private val fragment: SearchFragment) :
    () -> StorytellerStoriesDataModel {
    override fun invoke(): StorytellerStoriesDataModel {
        val theme = ThemeHolder(fragment.requireContext()).getTheme()
        val isTablet = fragment.resources.getBoolean(R.bool.storyteller_isTablet)
        // Four columns on tablets and two on phones, and the same count goes into both the light
        // and the dark variant.
        val columns = if (isTablet) 4 else 2
        val darkTheme = SearchThemeBuilder.build(theme.dark, columns)
        val searchTheme = theme.copy(light = SearchThemeBuilder.build(theme.light, columns), dark = darkTheme)
        val cellType = StorytellerListViewCellType.SQUARE
        return StorytellerStoriesDataModel(
            theme = searchTheme,
            context = fragment.analyticsContext.value,
            displayLimit = 0,
            cellType = cellType,
        )
    }
}
