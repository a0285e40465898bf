package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.core.library.model.NotificationChannel

/**
 * A channel row is the same item while its id is unchanged; a new name or switch state rebinds it.
 */
val notificationChannelItemComparator = object : DiffUtil.ItemCallback<NotificationChannel>() {
    override fun areItemsTheSame(oldItem: NotificationChannel, newItem: NotificationChannel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NotificationChannel, newItem: NotificationChannel): Boolean =
        oldItem == newItem
}
