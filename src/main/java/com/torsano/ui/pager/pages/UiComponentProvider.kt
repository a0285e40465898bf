/*
 * Fetches the UiComponent from the storyScreenProvider of the fragment's scope container, which
 * must be a StorytellerComponentImpl or the cast throws.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.UiComponent
import com.torsano.ui.di.StorytellerComponentImpl
import com.torsano.ui.di.datasource.ScopeContainer

internal class UiComponentProvider(private val fragment: StoryImagePageFragment) :
    () -> UiComponent {
    override fun invoke(): UiComponent = ((fragment.resourceLazy.value as ScopeContainer) as StorytellerComponentImpl).storyScreenProvider.get() as UiComponent
}
