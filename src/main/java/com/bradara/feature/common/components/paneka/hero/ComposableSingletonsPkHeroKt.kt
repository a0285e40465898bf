/*
 * Exposes heroLambda, one composable lambda instance created with the fixed key 1238152743 around
 * ComposableDispatcher(1).
 */
package com.bradara.feature.common.components.paneka.hero

import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.feature.coefficients.presentation.ComposableDispatcher

val heroLambda = composableLambdaInstance(1238152743, false, ComposableDispatcher(1))
