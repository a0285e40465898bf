/*
 * Takes pairs of (scroll finished, first visible index). Once scrolling stops, it clears the
 * selected item and stores the index for the next comparison.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollSettledCollector(
    private val selectedItemState: MutableState<Int?>,
    private val isSettled: MutableState<Boolean>,
    private val lastIndexState: MutableState<Int>
) : FlowCollector<Pair<Boolean, Int>> {
    override suspend fun emit(value: Pair<Boolean, Int>) {
        val (scrollFinished, currentIndex) = value

        if (scrollFinished) {
            selectedItemState.value = null
            // Scrolling back up, for example from index 5 to 3, resets the settled flag, while
            // scrolling down leaves it set.
            if (isSettled.value && currentIndex < lastIndexState.value) {
                isSettled.value = false
            }
            lastIndexState.value = currentIndex
        }
    }
}
