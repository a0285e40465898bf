/*
 * Keeps one cached composable lambda that draws a trailing lazy-list item. The item is a spacer
 * padded by the navigation bar insets, so the last real row can scroll clear of the system bar
 * instead of sitting underneath it.
 */
package com.bradara.calmetra.bracket.core.screens.edit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$BracketKt` {
    /**
     * The cast gives the lambda the call shape a lazy list uses, with the Composer and change
     * flags as extra arguments. The key marks this lambda's group in composition.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1 = composableLambdaInstance(
        key = 386196620,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            // Trailing list item that pads the list by the window insets
            Spacer(
                modifier = Modifier.windowInsetsPadding(
                    insets = WindowInsets.navigationBars
                )
            )
        }
    ) as (LazyItemScope, Composer, Int) -> Unit
}
