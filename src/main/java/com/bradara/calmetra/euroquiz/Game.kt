/*
 * Hands the euro config and optional bundle to CoreModule's Game composable; @Keep shields it from
 * shrinking.
 */
package com.bradara.calmetra.euroquiz

import android.os.Bundle

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

import com.bradara.calmetra.quizcore.CoreModule

@Keep
@Composable
fun Game(bundle: Bundle? = null) {
    CoreModule.Game(gameConfig, bundle)
}
