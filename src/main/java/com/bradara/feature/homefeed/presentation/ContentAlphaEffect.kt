/*
 * Reports the content alpha to the callback: 1f when the list is null, empty or scrolled past its
 * first item, otherwise the current alpha state.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.State

internal class ContentAlphaEffect(
    private val callback: (Float) -> Unit,
    private val items: List<*>?,
    private val firstVisibleItemIndex: State<Int>,
    private val alpha: State<Float>
) {
    operator fun invoke() {
        callback(
            if (items.isNullOrEmpty() || firstVisibleItemIndex.value > 0) {
                1f
            } else {
                alpha.value
            },
        )
    }
}
