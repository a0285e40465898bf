/*
 * Holds a single reusable composable lambda that only calls Handle().
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsBottomSheets {

    internal val `lambda$_1870358508`: @Composable () -> Unit = {
        Handle()
    }
}
