/*
 * Adapts a category and theme into a function from a parent StorytellerComponent to a
 * CategoryClipsComponent, so code that holds only the parent can get the category's subcomponent
 * on demand.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.compose.clips.CategoryClipsComponent

internal class CategoryClipsComponentFactory(
    private val category: StorytellerCategory,
    private val theme: UiTheme.Theme,
) : (StorytellerComponent) -> CategoryClipsComponent {
    override fun invoke(scope: StorytellerComponent): CategoryClipsComponent {
        // Each call builds a new subcomponent under the given component.
        return scope.categoryClipsComponentFactory().create(category, theme)
    }
}
