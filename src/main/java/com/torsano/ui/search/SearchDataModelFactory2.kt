package com.torsano.ui.search

import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.bradara.euro2016.R

internal class SearchDataModelFactory2(private val fragment: SearchFragment) :
    () -> StorytellerStoriesDataModel {
    /**
     * Light and dark themes are both rebuilt with the same column count. A tablet gets 4 columns,
     * any other device gets 2, and every cell is SQUARE.
     */
    override fun invoke(): StorytellerStoriesDataModel {
        val themeHolder = fragment.storyPlayer
        val theme = themeHolder.uiTheme()
        val isTablet = fragment.resources.getBoolean(R.bool.storyteller_isTablet)
        val columns = if (isTablet) 4 else 2
        val darkTheme = SearchThemeBuilder.build(theme.dark, columns)
        val searchTheme = theme.copy(light = SearchThemeBuilder.build(theme.light, columns), dark = darkTheme)
        val styleHolder = fragment.storyPlayer
        val listViewStyle = styleHolder.listViewStyle
        val cellType = StorytellerListViewCellType.SQUARE
        val dataModel = StorytellerStoriesDataModel(null, searchTheme, listViewStyle, 0,
            cellType, 0, null, fragment.analyticsContextLazy.value)
        return dataModel
    }
}
