package com.bradara.feature.standings.data.data.remote.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module grouping the standings network stack providers.
 */
@Module
@InstallIn
class StandingsApiModule
