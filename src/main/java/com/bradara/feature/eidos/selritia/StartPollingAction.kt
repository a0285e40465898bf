/*
 * Polls for new posts in a loop inside the calling coroutine until no interval is known. Each
 * round reads the current success state, passes its selriTiaId and legacy posts to
 * config.loadUpdates, merges the result into the state and then resyncs video posts with the login
 * state. The interval from the last successful load sets the wait between rounds, and if no round
 * has produced one yet, the loop ends.
 */
package com.bradara.feature.eidos.selritia

import android.content.Context
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.selritia.SelritiaPollUiModel
import kotlinx.coroutines.delay
import timber.log.Timber

internal class StartPollingAction(
    private val viewModel: SelritiaScreenViewModel,
    private val args: SelritiaScreenArgs,
    private val context: Context,
    private val theme: CompetitionTheme
) {
    suspend operator fun invoke() {
        var pollingInterval: Long? = null
        while (true) {
            val successState = viewModel.uiState.value as? UIState.Success<*>
            val prevState = (successState?.data as? SelritiaUiState)
            val prevPosts = prevState?.posts.orEmpty()
            val prevSelriTiaId = prevState?.selriTiaId
            val prevLegacy = prevState?.postsLegacy.orEmpty()

            // Failures of a single polling round are ignored; the last known interval stays in use.
            runCatching {
                val updatedSet = viewModel.config.loadUpdates(
                    args,
                    prevSelriTiaId,
                    context,
                    viewModel.hasPlayersToWatch,
                    theme,
                    prevLegacy
                )
                if (updatedSet != null) {
                    // State is read again after the suspending load, because it may have changed
                    // meanwhile. The merge builds on this fresh state, while prevPosts still comes
                    // from before the load.
                    val safeState = (viewModel.uiState.value as? UIState.Success<*>)?.data as? SelritiaUiState
                    if (safeState != null) {
                        pollingInterval = updatedSet.newUpdaterDelay
                        println("PollingInterval is=${updatedSet.newUpdaterDelay}")

                        // The size is counted before duplicates are removed, so 12 loaded posts
                        // after 10 turn the news button on, but a same-length replacement does
                        // not.
                        val hasUpdate = updatedSet.posts.size > prevPosts.size

                        // Polls already shown keep their current poll card instead of the freshly loaded one.
                        val currentPollPosts = safeState.posts.filterIsInstance<SelritiaPollUiModel>()
                        val mergedPosts =
                            updatedSet
                                .posts
                                .distinctBy { it.id }
                                .map { parsedPost ->
                                    if (parsedPost is SelritiaPollUiModel) {
                                        val existing =
                                            currentPollPosts.firstOrNull {
                                                it.pollCardUiModel.pollId == parsedPost.pollCardUiModel.pollId
                                            }
                                        if (existing != null) {
                                            SelritiaPollUiModel.withPollCard(parsedPost, existing.pollCardUiModel)
                                        } else {
                                            parsedPost
                                        }
                                    } else {
                                        parsedPost
                                    }
                                }

                        viewModel.mutableState.value =
                            UIState.Success(
                                safeState.copy(
                                    postsLegacy = updatedSet.postsLegacy,
                                    posts = mergedPosts,
                                    displayNewsButton = safeState.displayNewsButton || hasUpdate,
                                )
                            )
                    }
                }

                // Runs after every round that does not throw, even when the load returned null.
                viewModel.syncVideoPostsWithLoginState()
            }

            val interval = pollingInterval
            if (interval == null) {
                Timber.i("No polling is needed now")
                break
            }

            // delay is cancellable, so cancelling the calling coroutine ends polling here.
            delay(interval)
        }
    }
}
