package com.bradara.ucl.di

import com.bradara.ucl.helper.idp.IdpHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * AppModule's profile photo: apart from it because it reads IdpHelper, which comes in with the
 * app's start.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppProfilePhotoModule {

    /**
     * A null photo from IdpHelper becomes an empty string.
     */
    @Provides
    @Named("profilePhoto")
    fun provideProfilePhoto(): String = IdpHelper.getFanPhotoUrl() ?: ""
}
