package com.bradara.ucl.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * A concrete Hilt module, so Dagger may construct it when its methods need an instance.
 */
@InstallIn
@Module
class DrawModule
