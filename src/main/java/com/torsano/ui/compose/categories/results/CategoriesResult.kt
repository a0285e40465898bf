/*
 * Renders category search results as one LazyColumn item holding two
 * ComposableSearchResultListItem views. The column is wrapped in IsVisibleByClass with the
 * delegate's theme. Both views are configured entirely from CategoriesView getters, with no index
 * or tile item. Each gets a StorytellerListViewDelegate whose callbacks do nothing. The first
 * delegate is remembered across recompositions, while the second is built anew each time.
 */
package com.torsano.ui.compose.categories.results

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * The two list items receive the same arguments apart from their listener delegate object.
 */
@Composable
internal fun CategoryResults(
    storySearchStart: Int?,
    storySearchEnd: Int?,
    clipSearchStart: Int?,
    clipSearchEnd: Int?,
    stories: List<Story>,
    delegate: CategoriesView,
) {
    // The content is handed to IsVisibleByClass together with the delegate's theme, and whether it
    // is shown is decided there.
    IsVisibleByClass(theme = delegate.getTheme()) {
        LazyColumn {
            // Both result views share a single item, so the LazyColumn composes and scrolls them
            // together as one unit rather than lazily one by one.
            item {
                // The result lists need no reaction to their own load and tile events
                val storytellerListViewDelegate = remember {
                    // remember with no keys keeps this same instance for as long as the item stays
                    // in composition.
                    object : StorytellerListViewDelegate {
                        override fun onTileTapped(tileType: StorytellerTileType) {
                        }

                        override fun onPlayerDismissed() {
                        }

                        override fun onDataLoadStarted() {
                        }

                        /**
                         * Load errors and tile counts reported by this list are dropped here.
                         */
                        override fun onDataLoadComplete(newTiles: Boolean, error: StorytellerError?, tileCount: Int) {
                        }
                    }
                }
                // The first result view uses the remembered, stable listener delegate.
                ComposableSearchResultListItem(
                    index = null,
                    tileItem = null,
                    settings = delegate.getStorytellerSettings(),
                    publicAnalyticsListener = delegate.getPublicAnalyticsListener(),
                    listener = delegate.getStorytellerListener(),
                    storytellerListView = delegate.getView(),
                    storytellerDTO = delegate.getStorytellerDtoCopy(),
                    privateAnalyticsWorker = delegate.getPrivateAnalyticsWorker(),
                    videoDownloader = delegate.getStorytellerVideoDownloader(),
                    analytics = delegate.getPlayerAnalytics(),
                    theme = delegate.getTheme(),
                    storytellerSettings = delegate.getStorytellerSettingsTheme(),
                    playerImageUrlEmptyState = delegate.getEmbeddedPlayerImageUrlForEmptyState(),
                    onTakeActionListener = delegate.getOnTakeActionListener(),
                    currentPrimaryTagIds = delegate.getPrimaryTagIds(),
                    storytellerListViewDelegate = storytellerListViewDelegate,
                    currency = delegate.getCurrency(),
                    payment = delegate.getPayment(),
                    showsPlayerHeaders = false,
                    storytellerVideoPlaybackController = delegate.getStorytellerVideoPlaybackController(),
                    storytellerPreLoadPlayer = delegate.getStorytellerPreLoadPlayer(),
                )
                // The second view gets the same arguments, but its delegate is an inline object
                // literal. Each recomposition therefore passes a new instance, which Compose
                // treats as a changed parameter.
                ComposableSearchResultListItem(
                    index = null,
                    tileItem = null,
                    settings = delegate.getStorytellerSettings(),
                    publicAnalyticsListener = delegate.getPublicAnalyticsListener(),
                    listener = delegate.getStorytellerListener(),
                    storytellerListView = delegate.getView(),
                    storytellerDTO = delegate.getStorytellerDtoCopy(),
                    privateAnalyticsWorker = delegate.getPrivateAnalyticsWorker(),
                    videoDownloader = delegate.getStorytellerVideoDownloader(),
                    analytics = delegate.getPlayerAnalytics(),
                    theme = delegate.getTheme(),
                    storytellerSettings = delegate.getStorytellerSettingsTheme(),
                    playerImageUrlEmptyState = delegate.getEmbeddedPlayerImageUrlForEmptyState(),
                    onTakeActionListener = delegate.getOnTakeActionListener(),
                    currentPrimaryTagIds = delegate.getPrimaryTagIds(),
                    storytellerListViewDelegate = object : StorytellerListViewDelegate {
                        override fun onTileTapped(tileType: StorytellerTileType) {
                        }

                        override fun onPlayerDismissed() {
                        }

                        override fun onDataLoadStarted() {
                        }

                        // Ignores load completion exactly as the first delegate does.
                        override fun onDataLoadComplete(newTiles: Boolean, error: StorytellerError?, tileCount: Int) {
                        }
                    },
                    currency = delegate.getCurrency(),
                    payment = delegate.getPayment(),
                    showsPlayerHeaders = false,
                    storytellerVideoPlaybackController = delegate.getStorytellerVideoPlaybackController(),
                    storytellerPreLoadPlayer = delegate.getStorytellerPreLoadPlayer(),
                )
            }
        }
    }
}
