/*
 * Holds one shared composable lambda instance that wraps a TabsComposableLambda and is created
 * once, when the object is first accessed.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.feature.common.components.tabs.TabsComposableLambda

object ComposableSingletons {
    val contentLambda = composableLambdaInstance(
        -770329800,
        false,
        TabsComposableLambda(
            caseId = 3
        )
    )
}
