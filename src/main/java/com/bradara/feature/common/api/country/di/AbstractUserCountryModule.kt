package com.bradara.feature.common.api.country.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract Hilt module for this feature; it declares no bindings here.
 */
@Module
@InstallIn()
@Suppress("UtilityClassWithPublicConstructor")
abstract class AbstractUserCountryModule
