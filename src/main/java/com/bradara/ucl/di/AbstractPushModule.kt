package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declared abstract, so this Hilt module can hold only abstract or static bindings.
 */
@InstallIn
@Module
abstract class AbstractPushModule
