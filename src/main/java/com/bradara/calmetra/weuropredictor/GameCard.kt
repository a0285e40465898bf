/*
 * Shows the shared core GameCard composable using the weuro config and the optional Bundle.
 */
package com.bradara.calmetra.weuropredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
public fun GameCard(modifier: Bundle? = null): Unit = com.bradara.calmetra.predictor.core.GameCard(config, modifier)
