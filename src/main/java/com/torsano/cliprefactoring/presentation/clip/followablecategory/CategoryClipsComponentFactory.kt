package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.CategoryClipsSubcomponentImpl
import com.torsano.ui.di.StorytellerComponentHolder

internal class CategoryClipsComponentFactory(
    private val category: StorytellerCategory,
    private val theme: UiTheme.Theme,
) : (ComponentScope) -> CategoryClipsSubcomponentImpl {
    override fun invoke(scope: ComponentScope): CategoryClipsSubcomponentImpl {
        // The parent is read from StorytellerComponentHolder on every call, so the holder must
        // already hold a component. Each call builds a new subcomponent.
        val parent = StorytellerComponentHolder.get().component
        return CategoryClipsSubcomponentImpl(
            component = parent,
            category = category,
            theme = theme,
        )
    }
}
