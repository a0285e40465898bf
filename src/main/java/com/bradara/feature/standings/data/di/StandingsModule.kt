package com.bradara.feature.standings.data.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract, so Dagger never instantiates it. It can only hold bindings that need no module
 * instance.
 */
@Module
@InstallIn
abstract class StandingsModule
