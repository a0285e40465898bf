/*
 * Shows the core Showcase composable with this package's theme config.
 */
package com.bradara.calmetra.uclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Showcase

@Keep
@Composable
fun Showcase(bundle: Bundle? = null): Unit = Showcase(getConfig(), bundle)
