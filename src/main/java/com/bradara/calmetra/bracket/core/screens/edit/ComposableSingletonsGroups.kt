/*
 * Caches one composable lambda for the groups list: a final lazy item that is a spacer padded by
 * the navigation bar insets. This leaves room at the list's end so its last rows are not hidden
 * behind the system navigation bar.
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

object `ComposableSingletons$GroupsKt` {
    /**
     * The cast exposes the Composer-and-flags call shape the lazy list invokes directly. The key
     * identifies this lambda's composition group, distinct from the bracket list's one.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1 = composableLambdaInstance(
        key = 186258968,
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
