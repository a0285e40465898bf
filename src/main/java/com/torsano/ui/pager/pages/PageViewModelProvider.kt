/*
 * Builds a PageViewModelFactory from the detail fragment's injected factory plus values read from
 * its lazy holders at call time.
 */
package com.torsano.ui.pager.pages

class PageViewModelProvider(private val fragment: DetailPageFragment) {
    operator fun invoke(): PageViewModelFactory {
        val viewModelFactory = fragment.viewModelFactory
        val dataSource = fragment.webViewLazy.value
        val pagerViewModel = fragment.pagerViewModel.value
        val content = fragment.contentLazy.value
        val pageId = fragment.pageId.value
        val state = fragment.pageLazy.value
        val testingMode = fragment.adLazy.value
        // Arguments are positional and put state before content, unlike the read order above, so
        // keep them aligned with the constructor's parameter order.
        return PageViewModelFactory(
            viewModelFactory,
            dataSource,
            pagerViewModel,
            state,
            content,
            pageId,
            testingMode
        )
    }
}
