package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no members; it only carries the Dagger module and Hilt install annotations.
 */
@Module
@InstallIn
public class HiltCoreUiResourcesModule
