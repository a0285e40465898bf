package com.torsano.ui.search

import com.torsano.data.SearchScope
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.ui.ThemeHolder
import com.bradara.euro2016.R

/**
 * Builds the clips grid's model of the search results. The theme and column count are read when
 * it is invoked (the fragment's lazy does it once).
 */
internal class SearchDataModelFactory(private val fragment: SearchFragment) : () -> StorytellerClipsDataModel {
    override fun invoke(): StorytellerClipsDataModel {
        val baseTheme = ThemeHolder(fragment.requireContext()).getTheme()
        // Tablets use four columns, phones two
        val columnCount = if (fragment.resources.getBoolean(R.bool.storyteller_isTablet)) 4 else 2
        // Light and dark themes get the same column count, so both show the same grid.
        val darkTheme = SearchThemeBuilder.build(baseTheme.dark, columnCount)
        val theme = baseTheme.copy(light = SearchThemeBuilder.build(baseTheme.light, columnCount), dark = darkTheme)
        // A search opened from a clips collection searches that collection.
        val collection = (fragment.scope.value as? SearchScope)?.collectionName.orEmpty()
        return StorytellerClipsDataModel(
            theme = theme,
            context = fragment.analyticsContext.value,
            displayLimit = 20,
            cellType = StorytellerListViewCellType.SQUARE,
            collection = collection
        )
    }
}
