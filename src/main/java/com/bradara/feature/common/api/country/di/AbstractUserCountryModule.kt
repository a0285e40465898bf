package com.bradara.feature.common.api.country.di

import com.bradara.feature.common.api.country.local.DefaultUserCountryLocalDataSource
import com.bradara.feature.common.api.country.local.UserCountryLocalDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract Hilt module for this feature: the device's store of the user's country.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("UtilityClassWithPublicConstructor")
abstract class AbstractUserCountryModule {

    @Binds
    abstract fun bindUserCountryLocalDataSource(source: DefaultUserCountryLocalDataSource): UserCountryLocalDataSource
}
