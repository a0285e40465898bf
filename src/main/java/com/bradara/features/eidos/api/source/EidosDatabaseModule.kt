package com.bradara.features.eidos.api.source

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything bound here lasts for the whole application.
 */
@InstallIn(SingletonComponent::class)
@Module
class EidosDatabaseModule
