/*
 * Dagger factory that builds a new InteractionTrackingUseCase on every get call. It resolves a
 * UserService, an InteractionService and an ActivityDaemons from their providers at that moment,
 * so each instance gets whatever those providers hand out then. The constructor takes
 * dagger.internal.Provider arguments but stores them as javax.inject.Provider fields.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import dagger.internal.Factory
import javax.inject.Provider

class InteractionAnalyticsUsecasesFactory(
    userServiceProvider: dagger.internal.Provider<UserService>,
    interactionServiceProvider: dagger.internal.Provider<InteractionService>,
    interactionsDaemonControllerProvider: dagger.internal.Provider<ActivityDaemons>
) : Factory<InteractionTrackingUseCase> {
    /**
     * This assignment compiles because dagger.internal.Provider extends javax.inject.Provider, so
     * the stored field is only seen through the javax interface.
     */
    val userServiceProvider: Provider<UserService> = userServiceProvider
    val interactionServiceProvider: Provider<InteractionService> = interactionServiceProvider
    val interactionsDaemonControllerProvider: Provider<ActivityDaemons> = interactionsDaemonControllerProvider

    override fun get(): InteractionTrackingUseCase {
        val userService = userServiceProvider.get()
        val interactionService = interactionServiceProvider.get()
        val interactionsDaemonController = interactionsDaemonControllerProvider.get()
        // The argument order differs from the provider order: the interaction service comes first,
        // then the user service, then the daemon controller.
        return InteractionTrackingUseCase(
            interactionService,
            userService,
            interactionsDaemonController
        )
    }
}
