package com.bradara.feature.pollgames.ui.components

import androidx.compose.material3.internal.a_2
import com.bradara.feature.common.components.tabs.TabsComposableLambda

/**
 * Each instance is created once when the file loads and then reused. The first argument is its
 * group key, so keep each key distinct.
 */
internal val voteButtonLambda1 =
    androidx.compose.runtime.internal.composableLambdaInstance(1877532993, false, TabsComposableLambda(28))

internal val voteButtonLambda2 =
    androidx.compose.runtime.internal.composableLambdaInstance(-1113467709, false, TabsComposableLambda(29))

internal val voteButtonLambda3 =
    androidx.compose.runtime.internal.composableLambdaInstance(99852335, false, a_2(22))

internal val voteButtonLambda4 =
    androidx.compose.runtime.internal.composableLambdaInstance(852132727, false, a_2(23))
