/*
 * Adapts a plain composable lambda to the LazyItemScope receiver shape used for lazy list item
 * content; the scope argument is ignored.
 */
package com.bradara.ucl.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemComposable(private val block: @Composable () -> Unit) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        block()
    }

}
