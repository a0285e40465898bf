package com.bradara.feature.match.ui.match.matchunit.sizeL

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Empty composable lambda held as a single instance; invoking it emits no UI.
 */
private val matchUnitSizeLLambda = composableLambdaInstance(54561762, false) { _: Int, _: Composer?, _: Int ->
}
