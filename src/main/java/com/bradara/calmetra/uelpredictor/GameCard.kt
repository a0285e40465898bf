/*
 * Renders the predictor core GameCard with this module's theme configuration and the optional
 * Bundle.
 */
package com.bradara.calmetra.uelpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.GameCard

@Keep
@Composable
fun GameCard(data: Bundle? = null) {
    GameCard(config, data)
}
