/*
 * Dagger factory that satisfies the AnalyticsEvents binding with a concrete AnalyticsEventTracker.
 * All three dependencies are taken from the providers on every get call, so each call yields a
 * separate tracker.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import dagger.internal.Factory
import dagger.internal.Provider

class PlaybackAnalyticsUsecasesFactory(
    val userServiceProvider: Provider<UserService>,
    val interactionServiceProvider: Provider<InteractionService>,
    val interactionsDaemonControllerProvider: Provider<ActivityDaemons>
) : Factory<AnalyticsEvents> {
    override fun get(): AnalyticsEvents {
        val userService = userServiceProvider.get()
        val interactionService = interactionServiceProvider.get()
        val interactionsDaemonController = interactionsDaemonControllerProvider.get()
        // The interaction service is passed before the user service, matching the order used for
        // InteractionTrackingUseCase.
        return AnalyticsEventTracker(
            interactionService,
            userService,
            interactionsDaemonController
        )
    }
}
