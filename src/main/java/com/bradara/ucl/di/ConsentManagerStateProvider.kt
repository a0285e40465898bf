package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Despite its name, this is a Hilt module rather than a provider object.
 */
@InstallIn
@Module
class ConsentManagerStateProvider
