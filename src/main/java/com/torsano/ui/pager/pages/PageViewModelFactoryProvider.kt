/*
 * Assembles a PageViewModelFactory for a StoryNativeAdFragment, forcing each of the fragment's
 * lazy values when invoked.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlin.jvm.functions.Function0

class PageViewModelFactoryProvider(private val fragment: StoryNativeAdFragment) : Function0<Any> {
    override fun invoke(): Any {
        // playerLazy fills the story id slot and pageId the page id. A null analytics context from
        // pollLazy is allowed, but every other cast throws if its lazy holds another type.
        return PageViewModelFactory(
            (fragment.viewModelFactory),
            (fragment.adLazy.value as StoriesDataSource),
            (fragment.pagerViewModel.value as StoryViewModel),
            (fragment.progressLazy.value as ScopeContainer),
            (fragment.playerLazy.value as String), (fragment.pageId.value as String),
            (fragment.pollLazy.value as HashMap<*, *>?)
        )
    }

}
