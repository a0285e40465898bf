/*
 * Acts as a lazy column's content lambda, adding the given composables in list order; an empty
 * list adds nothing.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class LazyColumnItemsBuilder constructor(
    val items: List<@Composable () -> Unit>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each composable becomes its own lazy list item.
        items.forEach { item ->
            val content = LazyItemContent(item)
            // Items get no key, so their identity follows position.
            lazyListScope.item {
                with(content) { invoke() }
            }
        }
    }
}
