/*
 * Serializable implementation of Notification that holds just one action string.
 */
package de.obsavo.android.play_by_ear.sdk.notification.data

import de.obsavo.android.play_by_ear.sdk.notification.domain.Notification

import kotlinx.serialization.Serializable

@Serializable
internal data class JsonNotification(
    val action: String,
) : Notification
