package com.bradara.feature.eventcompanion.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; anything added here gets application-wide lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EventCompanionModule
