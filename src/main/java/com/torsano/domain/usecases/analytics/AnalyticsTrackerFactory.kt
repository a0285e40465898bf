/*
 * Builds a ClipAnalyticsUseCase on demand for dependency injection. Each get() call asks all three
 * providers for a value and passes them straight to the use-case constructor, so the use case sees
 * whatever instances those providers choose to return.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.interactions.InteractionService
import com.torsano.data.storage.UserService
import dagger.internal.Factory
import dagger.internal.Provider

class AnalyticsTrackerFactory(
    @JvmField val userServiceProvider: Provider<UserService>,
    @JvmField val interactionServiceProvider: Provider<InteractionService>,
    @JvmField val interactionsDaemonControllerProvider: Provider<ActivityDaemons>
) : Factory<ClipAnalyticsUseCase> {
    override fun get(): ClipAnalyticsUseCase {
        val userService = userServiceProvider.get()
        val interactionService = interactionServiceProvider.get()
        val interactionsDaemonController = interactionsDaemonControllerProvider.get()
        // The constructor takes the interaction service first, then the user service, then the
        // daemon controller, which is not the order the providers are declared in.
        return ClipAnalyticsUseCase(
            interactionService,
            userService,
            interactionsDaemonController
        )
    }
}
