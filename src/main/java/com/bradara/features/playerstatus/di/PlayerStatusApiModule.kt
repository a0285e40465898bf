package com.bradara.features.playerstatus.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no provider methods, so it adds no bindings.
 */
@Module
@InstallIn()
class PlayerStatusApiModule
