/*
 * Gets a source from the global component's clipDataSourceProvider, keyed by the fragment's
 * storytellerConfig value.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.di.StorytellerComponentHolder

internal class PageScopeDataLambda(private val viewModel: StorytellerVideoPageFragment) : () -> Any {
    override fun invoke(): Any = StorytellerComponentHolder.component.clipDataSourceProvider.get().getSource(viewModel.storytellerConfig.value)
}
