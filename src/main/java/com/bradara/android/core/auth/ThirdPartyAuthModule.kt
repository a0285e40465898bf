package com.bradara.android.core.auth

import com.bradara.feature.core.navigation.LoginManagerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides the third-party auth provider: the JWT provider, which hands out the signed-in user's
 * tokens.
 */
@Module
@InstallIn(SingletonComponent::class)
object ThirdPartyAuthModule {
    @Provides
    fun provideJwtProvider(loginManagerProvider: LoginManagerProvider): ThirdPartyAuthProvider =
        JwtProvider(loginManagerProvider)
}
