package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * A concrete Hilt module, so Dagger may construct it to call its instance provider methods.
 */
@InstallIn
@Module
class ConsentManagerModule
