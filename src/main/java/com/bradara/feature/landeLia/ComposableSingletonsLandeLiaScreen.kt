@file:JvmName("ComposableSingletons\$LandeLiaScreenKt")

package com.bradara.feature.landeLia

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.ComposableSlotRouter

/**
 * Composable lambda instances for the Your Teams screen, each backed by a
 * [ComposableSlotRouter] variant.
 */
@JvmField
public val selectorLambdaFirst: ComposableLambda = composableLambdaInstance(1103888655, false, ComposableSlotRouter(1))

/**
 * Created once when this file's class initializes and shared by every caller; its key differs from
 * selectorLambdaFirst's key.
 */
@JvmField
public val selectorLambdaSecond: ComposableLambda = composableLambdaInstance(1417105322, false, ComposableSlotRouter(2))
