/*
 * Builds a ContextualTracker on demand from the fragment's lazily held analytics context and scope
 * container; both lazies are resolved on each invoke, and the casts throw if the held objects have
 * other types.
 */
package com.torsano.ui.search

import com.torsano.domain.usecases.analytics.ContextualTracker
import com.torsano.domain.usecases.analytics.ShareAwareTracker
import com.torsano.ui.di.StorytellerComponentImpl
import java.util.HashMap

class AnalyticsUseCaseProvider(private val fragment: SearchFragment) :
  Function0<ContextualTracker> {
  override fun invoke(): ContextualTracker {
    val analyticsContext = fragment.analyticsContextLazy.value as HashMap<*, *>

    val storytellerComponent = fragment.scopeContainerLazy.value as StorytellerComponentImpl

    return ContextualTracker(
      storytellerComponent.analyticsEventUseCase.get() as ShareAwareTracker,
      analyticsContext
    )
  }
}
