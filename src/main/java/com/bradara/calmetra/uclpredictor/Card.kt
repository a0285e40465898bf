/*
 * Shows the core Card composable with this package's theme config.
 */
package com.bradara.calmetra.uclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.Card

/**
 * getConfig() runs on every composition of this function; bundle is passed on as given, null by
 * default.
 */
@Keep
@Composable
fun Card(bundle: Bundle? = null): Unit = Card(getConfig(), bundle)
