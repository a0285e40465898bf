package com.bradara.feature.landeLia.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings, so installing it adds nothing to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LandeLiaModule {

}
