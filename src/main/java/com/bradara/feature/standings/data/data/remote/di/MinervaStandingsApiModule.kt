package com.bradara.feature.standings.data.data.remote.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module grouping the Minerva standings API provider.
 */
@Module
@InstallIn
class MinervaStandingsApiModule
