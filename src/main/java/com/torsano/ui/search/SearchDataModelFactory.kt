package com.torsano.ui.search

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.bradara.euro2016.R

/**
 * Builds a fresh model on every call, so the theme, column count and clips parameters are read at
 * that moment.
 */
internal class SearchDataModelFactory(private val fragment: SearchFragment) : () -> Any? {
    override fun invoke(): StorytellerClipsDataModel {
        val baseTheme = fragment.requireStoryPlayer().uiTheme()
        // Tablets use four columns, phones two
        val columnCount = if (fragment.resources.getBoolean(R.bool.storyteller_isTablet)) 4 else 2
        // Primary and secondary themes get the same column count, so both show the same grid.
        val secondaryTheme = SearchThemeBuilder.build(baseTheme.secondaryTheme, columnCount)
        val theme = UiTheme.withThemes(
            baseTheme,
            SearchThemeBuilder.build(baseTheme.primaryTheme, columnCount),
            secondaryTheme
        )
        val aslvConfig = fragment.requireStoryPlayer().listViewStyle
        // This is a snapshot of the current value, and later changes are not seen until the
        // factory is invoked again.
        val boundaryProvider = fragment.clipsParameters.value
        return StorytellerClipsDataModel(
            title = "",
            theme = theme,
            aslvConfig,
            20,
            cellType = StorytellerListViewCellType.SQUARE,
            boundaryProvider = boundaryProvider
        )
    }
}
