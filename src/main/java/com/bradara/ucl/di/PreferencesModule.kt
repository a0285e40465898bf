package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; its body declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule
