/*
 * Compose entry point that runs the shared core game with this game's configuration.
 */
package com.bradara.calmetra.weuroquiz

import android.os.Bundle

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

import com.bradara.calmetra.quizcore.CoreModule

@Keep
@Composable
fun Game(bundle: Bundle? = null) {
    CoreModule.Game(gameConfig, bundle)
}
