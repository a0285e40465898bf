/*
 * Renders the predictor core showcase with this package's getConfig theme and an optional bundle.
 */
package com.bradara.calmetra.ueclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Showcase(bundle: Bundle? = null) {
    com.bradara.calmetra.predictor.core.Showcase(getConfig(), bundle)
}
