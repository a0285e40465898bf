/*
 * Supplies one SharedPreferences, the app's default file, and wraps it in four feature stores, so
 * info prompts, permissions, selritia state and video settings all read and write that same file.
 * None of the providers is scoped, so each injection builds a new wrapper around the preferences.
 */
package com.bradara.ucl.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.bradara.android.core.data.DefaultPermissionPreferences
import com.bradara.android.core.data.DefaultSelritiaPreferences
import com.bradara.android.core.data.PermissionPreferences
import com.bradara.android.core.data.SelritiaPreferences
import com.bradara.android.videoplayer.source.local.DefaultVideosPreferences
import com.bradara.android.videoplayer.source.local.VideosPreferences
import com.bradara.features.infoprompt.data.local.DefaultInfoPromptPreferences
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component: the app's default shared preferences, and the
 * feature stores kept in them.
 */
@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {

    /**
     * The file is PreferenceManager's default for this context's package, so any other code using
     * the default preferences shares these keys and must avoid clashing names.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Each store below takes the same SharedPreferences, so their keys must stay distinct from one
     * another.
     */
    @Provides
    fun provideInfoPromptPreferences(preferences: SharedPreferences): InfoPromptPreferences =
        DefaultInfoPromptPreferences(preferences)

    @Provides
    fun providePermissionPreferences(preferences: SharedPreferences): PermissionPreferences =
        DefaultPermissionPreferences(preferences)

    /**
     * This provider is internal to its Kotlin module, but Dagger still wires it into the graph.
     */
    @Provides
    internal fun provideSelritiaPreferences(preferences: SharedPreferences): SelritiaPreferences =
        DefaultSelritiaPreferences(preferences)

    @Provides
    fun provideVideosPreferences(preferences: SharedPreferences): VideosPreferences =
        DefaultVideosPreferences(preferences)
}
