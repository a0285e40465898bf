/*
 * Renders the shared core Card using this module's config and the optional Bundle.
 */
package com.bradara.calmetra.weuropredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
public fun Card(modifier: Bundle? = null): Unit = com.bradara.calmetra.predictor.core.Card(config, modifier)
