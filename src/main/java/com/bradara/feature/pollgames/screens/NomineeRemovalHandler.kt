/*
 * Provides two view-model callbacks chosen by an integer action. Action 0 turns a
 * DisposableEffectScope into a disposal that calls disposePollGames. Any other value takes a
 * successful home-screen state and publishes a copy without its current page.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.DisposableEffectScope
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import kotlinx.coroutines.flow.update

class NomineeRemovalHandler(
    private val viewModel: PollGamesViewModel,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {

        return when (action) {
            0 -> {
                (input as DisposableEffectScope).onDispose {
                    viewModel.disposePollGames()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val success = input as UIState.Success<PollGamesHomeScreenState>
                // Makes a new mutable copy, so the incoming state's list is left untouched; remove
                // drops only the first equal page. For example, five pages at index 3 become four
                // pages at index 2.
                val pages = success.data.pages.toMutableList()
                val state = success.data
                // Drops the current page and moves the index back by one
                pages.remove(
                    state.currentPage
                )
                viewModel.mutableUiState.update {
                    UIState.Success(
                        state.copy(
                            pages = pages,
                            currentPageIndex = state.currentPageIndex - 1
                        )
                    )
                }
                Unit
            }
        }
    }
}
