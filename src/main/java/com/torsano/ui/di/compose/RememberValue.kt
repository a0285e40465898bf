/*
 * Builds a value from the shared component once and remembers it across recompositions. A changed
 * key reruns valueFactory, while a null key keeps the first value.
 */
package com.torsano.ui.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder

@Composable
internal inline fun <reified T> rememberValue(
    key: String? = null,
    noinline valueFactory: StorytellerComponent.() -> T,
): T {
    return remember(key) {
        valueFactory.invoke(StorytellerComponentHolder.component)
    }
}
