/*
 * Gets a source from the global component's clipDataSourceProvider, keyed by the fragment's
 * durationLazy value.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.di.StorytellerComponentHolder

internal class PageScopeDataLambdaB(private val viewModel: StoryImagePageFragment) : () -> Any {
    override fun invoke(): Any = StorytellerComponentHolder.component.clipDataSourceProvider.get().getSource(viewModel.durationLazy.value)
}
