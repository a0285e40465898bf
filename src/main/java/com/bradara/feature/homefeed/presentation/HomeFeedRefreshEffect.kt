/*
 * Reloads the home feed data, passing true, only when refresh is requested.
 */
package com.bradara.feature.homefeed.presentation

internal class HomeFeedRefreshEffect(
    private val shouldRefresh: Boolean,
    private val viewModel: HomeFeedV2ViewModel
) {
    operator fun invoke() {
        if (shouldRefresh) viewModel.loadData(true)
    }
}
