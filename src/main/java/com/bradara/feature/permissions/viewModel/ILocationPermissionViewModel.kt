/*
 * Declares the location permission screen's contract. State, app name and geo tracking are
 * required; lifecycle, initialization and reset default to no-ops.
 */
package com.bradara.feature.permissions.viewModel

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

interface ILocationPermissionViewModel {

    fun getStateFlow(): StateFlow<*>

    fun getAppName(): String

    fun onCreate() = Unit

    fun onDestroy() = Unit

    fun initialize(context: Context) = Unit

    fun resetLocationState() = Unit

    fun trackGeoPermissions(
        permissions: Map<String, Boolean>,
    )
}
