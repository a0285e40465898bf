/*
 * Renders the predictor core Game with this module's theme configuration and optional Bundle.
 */
package com.bradara.calmetra.uelpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Game

@Keep
@Composable
fun Game(data: Bundle? = null) {
    Game(config, data)
}
