/*
 * Holds one composable lambda instance that is created once and shared as a static field.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.material3.internal.a_2
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MatchDetailScreenKt` {
    @JvmField
    val contentLambda = composableLambdaInstance(-343522261, false, a_2(13))
}
