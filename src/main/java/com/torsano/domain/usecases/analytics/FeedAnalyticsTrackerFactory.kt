/*
 * Builds a ScrollTrackingUseCase on demand for dependency injection from a user service, an
 * interaction service and a daemon controller. Each get() call asks every provider for a value.
 * The constructor accepts dagger.internal.Provider arguments but stores them in
 * javax.inject.Provider fields.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.data.DataScope
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.interactions.InteractionService
import com.torsano.data.storage.UserService
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class FeedAnalyticsTrackerFactory(
    @JvmField val scopeProvider: InstanceFactory<DataScope>,
    userServiceProvider: dagger.internal.Provider<UserService>,
    interactionServiceProvider: dagger.internal.Provider<InteractionService>,
    interactionsDaemonControllerProvider: dagger.internal.Provider<ActivityDaemons>
) : Factory<ScrollTrackingUseCase> {
    /**
     * This assignment compiles only because dagger.internal.Provider is a subtype of
     * javax.inject.Provider, so the stored field exposes the narrower javax type.
     */
    @JvmField
    val userServiceProvider: Provider<UserService> = userServiceProvider

    @JvmField
    val interactionServiceProvider: Provider<InteractionService> = interactionServiceProvider

    @JvmField
    val interactionsDaemonControllerProvider: Provider<ActivityDaemons> = interactionsDaemonControllerProvider

    override fun get(): ScrollTrackingUseCase {
        val scope = scopeProvider.get()
        // Created but not handed on to the use case.
        val clipFeedTypeNameProvider = ClipFeedTypeNameProvider()
        val userService = userServiceProvider.get()
        val interactionService = interactionServiceProvider.get()
        val interactionsDaemonController = interactionsDaemonControllerProvider.get()
        // The use case takes the interaction service first, then the user service, then the daemon
        // controller.
        return ScrollTrackingUseCase(
            interactionService,
            userService,
            interactionsDaemonController
        )
    }
}
