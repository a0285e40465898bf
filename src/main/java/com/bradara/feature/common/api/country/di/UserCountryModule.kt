package com.bradara.feature.common.api.country.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Concrete Hilt module beside the abstract one; it currently provides nothing.
 */
@Module
@InstallIn()
class UserCountryModule
