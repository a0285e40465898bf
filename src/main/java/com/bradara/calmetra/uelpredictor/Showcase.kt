/*
 * Renders the predictor core Showcase with this module's theme configuration and the optional
 * Bundle.
 */
package com.bradara.calmetra.uelpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Showcase

@Keep
@Composable
fun Showcase(data: Bundle? = null) {
    Showcase(config, data)
}
