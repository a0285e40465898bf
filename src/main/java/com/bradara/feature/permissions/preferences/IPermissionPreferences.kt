package com.bradara.feature.permissions.preferences

import com.bradara.android.core.data.PermissionPreferences
import kotlinx.coroutines.flow.StateFlow

/**
 * The permission view models' view of the stored permission states: notification as primary,
 * location as secondary, and the store that records a request.
 */
interface IPermissionPreferences {
    val primaryState: StateFlow<*>
    val secondaryState: StateFlow<*>
    val permissionPreferences: PermissionPreferences
}
