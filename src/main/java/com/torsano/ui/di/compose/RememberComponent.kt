package com.torsano.ui.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder

/**
 * A screen's component, built from the SDK's graph once per [key] and kept while the composable
 * stays in composition (as [rememberValue], for factories that take the graph as an argument).
 */
@Composable
internal fun <T> rememberComponent(
    key: String? = null,
    factory: (ComponentScope) -> T,
): T = remember(key) { factory(StorytellerComponentHolder.component) }
