package com.bradara.feature.teams.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings of its own; it is installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TeamsApiModule
