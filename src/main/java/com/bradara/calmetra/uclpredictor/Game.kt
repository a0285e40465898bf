/*
 * Shows the shared core Game composable with this package's UCL config.
 */
package com.bradara.calmetra.uclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Game

@Keep
@Composable
fun Game(bundle: Bundle? = null): Unit = Game(getConfig(), bundle)
