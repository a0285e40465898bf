package com.bradara.feature.core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

/** Whether the user lets the app post notifications at all. */
fun Context.areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * Whether the app may post notifications: the runtime permission from Android 13 on, the
 * notification setting before.
 */
fun Context.isNotificationPermissionGranted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        areNotificationsEnabled()
    }

/** Whether the app has the permission and the notifications are switched on. */
fun Context.hasNotificationPermission(): Boolean = isNotificationPermissionGranted() && areNotificationsEnabled()

/** Opens the system's notification settings of the app. */
fun Context.notificationSettingsIntent(): Intent =
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** Opens the system's settings page of the app, where its permissions are switched on. */
fun Context.buildSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

/**
 * Whether the app has asked for the notification permission once: the flag that the app's
 * preferences set in the default shared preferences when it asks.
 */
fun Context.isInitialNotificationRequestDone(): Boolean =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREF_NOTIFICATION_PERMISSION_REQUESTED", false)
