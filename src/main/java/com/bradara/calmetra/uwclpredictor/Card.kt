/*
 * Renders the shared predictor card, passing it this module's theme config and the optional
 * bundle.
 */
package com.bradara.calmetra.uwclpredictor

import android.os.Bundle

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(data: Bundle? = null) {
    com.bradara.calmetra.predictor.core.Card(getConfig(), data)
}
