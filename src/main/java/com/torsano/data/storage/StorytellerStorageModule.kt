package com.torsano.data.storage

import android.content.Context
import com.torsano.data.ClipDataSource
import com.torsano.data.StorytellerScopeManager
import com.torsano.data.platform.BaseLogger
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.di.modules.LazyDispatcherScopeHolder
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The SDK's preferences in its graph (StorytellerComponent): one PreferenceStorage over the
 * context the SDK was started with, which also keeps the app's user (UserService); and the one scope manager, which builds a graph
 * (ScopeContainer) per live data scope.
 */
@Module(subcomponents = [ScopeContainer::class])
@DisableInstallInCheck
internal object StorytellerStorageModule {
    @Provides
    @Singleton
    fun preferenceStorage(context: Context): PreferenceStorage = PreferenceStorage(context)

    @Provides
    fun preferenceService(storage: PreferenceStorage): PreferenceService = storage

    @Provides
    fun userService(storage: PreferenceStorage): UserService = storage

    @Provides
    @Singleton
    fun scopeManager(
        logger: BaseLogger,
        componentBuilder: ScopeContainer.Factory,
        managerScope: LazyDispatcherScopeHolder,
    ): ClipDataSource = StorytellerScopeManager(logger, componentBuilder, managerScope)
}
