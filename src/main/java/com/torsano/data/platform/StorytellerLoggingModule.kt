package com.torsano.data.platform

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The SDK's logger, one for the whole graph (the component's BaseLoggerFactory). BaseLogger writes
 * to the platform log only once it is enabled.
 */
@Module
@DisableInstallInCheck
object StorytellerLoggingModule {
    @Provides
    @Singleton
    fun provideBaseLogger(): BaseLogger = object : BaseLogger() {}
}
