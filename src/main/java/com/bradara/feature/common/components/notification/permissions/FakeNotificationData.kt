/*
 * Holds the logo resource id and the texts of one mock notification, each resolved later during
 * composition.
 */
package com.bradara.feature.common.components.notification.permissions

import com.bradara.feature.common.components.ComposeStringBuilder

data class FakeNotificationData(
    val appLogoResId: Int,
    val appName: ComposeStringBuilder,
    val title: ComposeStringBuilder,
    val subtitle: ComposeStringBuilder,
)
