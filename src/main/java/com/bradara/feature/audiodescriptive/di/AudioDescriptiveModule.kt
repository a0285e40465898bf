/*
 * Builds a single Play by Ear SDK for the app, from a target token string resource and its own
 * private preferences file. It also provides the one PlayStateContainer. The connection, loader,
 * container and player factory providers are unscoped, and on each injection they read those
 * members from that single SDK instance.
 */
package com.bradara.feature.audiodescriptive.di

import android.content.Context
import android.content.SharedPreferences
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.livestream.MainPlayStateContainer
import com.bradara.feature.audiodescriptive.livestream.PlayStateContainer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.core.data.PlayByEarSDKBuilder
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDK
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.PlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer
import javax.inject.Singleton

/**
 * The one play state of the audio descriptive commentary, shared by its view model and service,
 * and the Play by Ear SDK whose pieces the view model and MainActivity inject.
 */
@Module
@InstallIn(SingletonComponent::class)
object AudioDescriptiveModule {

    /**
     * A singleton, so the view model and the service read and write the same play state.
     */
    @Provides
    @Singleton
    fun providePlayStateContainer(): PlayStateContainer = MainPlayStateContainer()

    /**
     * The qualifier keeps these preferences apart from any unqualified SharedPreferences binding.
     * The private "play_by_ear" file is used only by the SDK.
     */
    @Provides
    @Singleton
    @ObsavoSharedPreferences
    fun provideObsavoSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("play_by_ear", Context.MODE_PRIVATE)

    /**
     * Built once per app process; the credentials come from a string resource and the preferences
     * are the qualified file above.
     */
    @Provides
    @Singleton
    fun providePlayByEarSDK(
        @ApplicationContext context: Context,
        @ObsavoSharedPreferences preferences: SharedPreferences,
    ): PlayByEarSDK = PlayByEarSDKBuilder(
        PlayByEarSDKCredentials(context.getString(R.string.play_by_ear_target_token)),
        preferences,
        null
    ).build()

    /**
     * Not scoped, but it always reads from the singleton SDK.
     */
    @Provides
    fun providePlayByEarConnection(sdk: PlayByEarSDK): PlayByEarConnection = sdk.connection

    @Provides
    fun providePlayByEarLivestreamLoader(sdk: PlayByEarSDK): PlayByEarLivestreamLoader = sdk.livestreamLoader

    @Provides
    fun providePlayByEarLivestreamContainer(sdk: PlayByEarSDK): PlayByEarLivestreamContainer = sdk.livestreamContainer

    @Provides
    fun providePlayByEarLivestreamPlayerFactory(sdk: PlayByEarSDK): PlayByEarLivestreamPlayer.Factory = sdk.playerFactory
}
