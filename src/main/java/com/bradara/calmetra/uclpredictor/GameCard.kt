/*
 * Shows the core GameCard composable with the config from getConfig().
 */
package com.bradara.calmetra.uclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.GameCard

/**
 * A fresh ThemeConfig is built each time this composes, and the optional bundle is passed straight
 * through.
 */
@Keep
@Composable
fun GameCard(bundle: Bundle? = null): Unit = GameCard(getConfig(), bundle)
