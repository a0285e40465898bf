/*
 * Holds a single reusable composable lambda that emits nothing.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsLeagueSettings {

    internal val `lambda$83583938`: @Composable () -> Unit = {
    }
}
