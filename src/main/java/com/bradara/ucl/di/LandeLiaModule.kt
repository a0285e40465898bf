/*
 * Binds ILandeLiaObserver to LandeLiaObserver in the singleton component, so anyone injecting the
 * interface receives whatever instance Dagger builds for the concrete class.
 */
package com.bradara.ucl.di

import com.bradara.feature.landeLia.di.ILandeLiaObserver
import com.bradara.ucl.helper.preferences.LandeLiaObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton-component module: the followed and favourite teams observer.
 */
@Module
@InstallIn(SingletonComponent::class)
class LandeLiaModule {

    /**
     * No scope annotation here, so this binding adds no caching of its own.
     */
    @Provides
    fun provideFavTeamsObserver(observer: LandeLiaObserver): ILandeLiaObserver = observer
}
