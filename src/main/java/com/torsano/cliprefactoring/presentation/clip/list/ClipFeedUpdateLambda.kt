/*
 * Applies a newly received clip feed to the list view model. It clears loading flags and may
 * reorder the clips that follow the last opened one. It then recomputes the unviewed count and
 * index from the resulting feed and writes feed and theme into mutableState in one update.
 * Selection is refreshed last, so it runs against the new state. A null feed returns at once and
 * leaves all state untouched.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.comparators.SortOrders
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.isDebugEnabled
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

internal class ClipFeedUpdateLambda(
    private val viewModel: ClipListViewModel
) : suspend (ClipFeedModel?) -> Unit {

    override suspend fun invoke(feedModel: ClipFeedModel?) {
        if (feedModel == null) return
        val allClips = feedModel.clips

        // This is a separate flag on screenState; the copied state below also gets isLoading =
        // false.
        viewModel.screenState.isLoading.value = false

        // Reordering never happens while the SDK is in debug mode, even if the feed asks for
        // it.
        val shouldReorder = feedModel.enableViewedOrdering &&
                !Storyteller.isDebugEnabled()

        val orderedFeedModel = if (shouldReorder) {
            // Determine the last opened clip: the current clip unless it is an ad,
            // otherwise the last tracked ID.
            val lastOpenedClipId = viewModel.state.value.currentClip
                ?.let { if (it.isAd) null else it.id }
                ?: viewModel.lastOpenedClipId

            if (!lastOpenedClipId.isNullOrEmpty()) {
                val index: Int =
                    allClips.indexOfFirst { clipModel -> clipModel.id == lastOpenedClipId }
                // Requires at least one clip after the opened one. If the clip is missing (index
                // -1) or is the last clip, the feed is kept as is.
                if (index >= 0 && index < allClips.lastIndex) {
                    val above: List<ClipModel> = allClips.subList(index + 1, allClips.size)
                    // Reorder only when an unviewed clip follows a viewed one.
                    var seenViewed = false
                    var hasUnviewedAfterViewed = false
                    // Example: with the clips after the opened one being [viewed, unviewed], the
                    // flag is set and the list is reordered. With [unviewed, viewed] or all
                    // viewed, nothing changes.
                    for (clipModel in above) {
                        if (clipModel.isViewed) {
                            seenViewed = true
                            continue
                        }
                        if (seenViewed) {
                            hasUnviewedAfterViewed = true
                            break
                        }
                    }
                    if (hasUnviewedAfterViewed) {
                        // Only the clips after the opened one are sorted. The prefix up to and
                        // including it keeps its original order.
                        val sortedAbove = above.sortedWith(SortOrders.clipModelOrder)
                        val reordered: List<ClipModel> = buildList {
                            addAll(allClips.subList(0, index + 1))
                            addAll(sortedAbove)
                        }
                        ClipFeedModel.withClips(feedModel, reordered.toPersistentList())
                    } else {
                        feedModel
                    }
                } else {
                    feedModel
                }
            } else {
                feedModel
            }
        } else {
            feedModel
        }

        // Both values come from orderedFeedModel, not the incoming feed, so they describe the list
        // that is stored.
        val initialUnViewedClipCount = ClipListViewModel.countUnviewedClips(orderedFeedModel)
        val initialLastViewedClipIndex = ClipListViewModel.lastUnviewedClipIndex(orderedFeedModel)

        // The feed's own theme wins, and themeProvider is consulted only when that theme is null.
        viewModel.mutableState.update { newState ->
            newState.copy(
                isLoading = false,
                error = null,
                isError = false,
                clipFeed = orderedFeedModel,
                theme = orderedFeedModel.theme ?: viewModel.themeProvider.getTheme(),
                unViewedClipCount = initialUnViewedClipCount,
                lastUnviewedClipIndex = initialLastViewedClipIndex
            )
        }

        // Called after the state update, with null rather than a clip id.
        viewModel.updateClipSelection(null)
    }
}
