package com.bradara.ucl.di

import com.bradara.android.core.data.PermissionPreferences
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The permissions feature's view of the stored notification and location permission states.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object PermissionsModule {

    @Provides
    fun providesUserPreferences(permissionPreferences: PermissionPreferences): IPermissionPreferences =
        PermissionsModuleProvidesUserPreferences1(permissionPreferences)
}
