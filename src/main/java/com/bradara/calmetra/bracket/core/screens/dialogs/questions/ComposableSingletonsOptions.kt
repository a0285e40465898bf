/*
 * Holds one lazy-list item lambda, created once in this object, that places a spacer as tall as
 * the navigation bar inset so list content can end clear of the system bar.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.questions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsOptions {
    internal val insetsSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.navigationBarsPadding()
        )
    }
}
