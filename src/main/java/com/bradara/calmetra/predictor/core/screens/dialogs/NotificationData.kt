/*
 * Wraps a NotificationsData value in a one-field data class.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.core.library.model.NotificationsData

data class NotificationData(val data: NotificationsData)
