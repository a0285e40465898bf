/*
 * Renders the predictor core Card with this module's theme configuration and optional Bundle.
 */
package com.bradara.calmetra.uelpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Card

@Keep
@Composable
fun Card(data: Bundle? = null) {
    Card(config, data)
}
