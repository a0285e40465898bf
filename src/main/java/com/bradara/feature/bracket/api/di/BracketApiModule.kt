/*
 * Declares an empty Hilt module installed into the application-wide singleton component.
 */
package com.bradara.feature.bracket.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class BracketApiModule
