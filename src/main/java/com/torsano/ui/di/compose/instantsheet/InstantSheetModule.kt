package com.torsano.ui.di.compose.instantsheet

import com.torsano.data.bottomsheet.BottomSheetRepository
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.platform.BaseLogger
import com.torsano.data.storage.UserService
import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.domain.usecases.analytics.InteractionTrackingUseCase
import com.torsano.domain.usecases.bottomsheet.GetBottomSheetUseCase
import com.torsano.remote.bottomsheet.BottomSheetApiService
import com.torsano.remote.bottomsheet.BottomSheetRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import retrofit2.Retrofit

/**
 * What one instant sheet's graph (InstantSheetComponent) makes for its view model: the fetch of a
 * sheet by id over the bottom sheet API, and the interaction tracker its opened and dismissed
 * events go to.
 */
@Module
@DisableInstallInCheck
internal object InstantSheetModule {
    @Provides
    fun getBottomSheetUseCase(retrofit: Retrofit, logger: BaseLogger): GetBottomSheetUseCase =
        GetBottomSheetUseCase(
            BottomSheetRepository(BottomSheetRepositoryImpl(retrofit.create(BottomSheetApiService::class.java)), logger)
        )

    @Provides
    fun analyticsTracker(
        interactionService: InteractionService,
        userService: UserService,
        activityDaemons: ActivityDaemons,
    ): AnalyticsTracker = InteractionTrackingUseCase(interactionService, userService, activityDaemons)
}
