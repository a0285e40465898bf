/*
 * Builds the SDK-initialization analytics use case for dependency injection by reading the user
 * service, interaction service, activity daemons and platform type from their providers.
 */
package com.torsano.ui.di.modules

import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import com.torsano.domain.usecases.analytics.SdkInitializationAnalyticsUseCase
import com.torsano.ui.util.PlatformType
import dagger.internal.Factory
import dagger.internal.Provider

class AnalyticsUseCaseFactory(
    val userServiceProvider: Provider<UserService>,
    val interactionServiceProvider: Provider<InteractionService>,
    val interactionsDaemonControllerProvider: Provider<ActivityDaemons>,
    val platformTypeProvider: Provider<PlatformType>
) : Factory<SdkInitializationAnalyticsUseCase> {

    override fun get(): SdkInitializationAnalyticsUseCase {
        // Every provider is read again on each call, and each call constructs a new use case.
        return SdkInitializationAnalyticsUseCase(userServiceProvider.get(), interactionServiceProvider.get(), interactionsDaemonControllerProvider.get(), platformTypeProvider.get())
    }
}
