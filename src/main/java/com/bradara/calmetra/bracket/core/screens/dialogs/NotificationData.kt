/*
 * Wraps one NotificationsData value in a single-field data class.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import com.bradara.calmetra.core.library.model.NotificationsData

data class NotificationData(val data: NotificationsData)
