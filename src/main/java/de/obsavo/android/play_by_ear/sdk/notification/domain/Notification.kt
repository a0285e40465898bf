package de.obsavo.android.play_by_ear.sdk.notification.domain

/** A notification push from the server (JsonNotification holds its action). */
interface Notification
