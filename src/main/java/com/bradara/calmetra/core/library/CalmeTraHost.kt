package com.bradara.calmetra.core.library

import android.content.Context
import android.os.Bundle
import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.api.responses.NotificationChannelGroup
import kotlinx.coroutines.Job

/**
 * Special utilities to be used from Host app
 */
class CalmeTraHost {

    /**
     * Static entry points, so the host needs no instance.
     */
    companion object {
        /**
         * Changing/toggling a notification channel, as used to change notification subscription status.
         *
         * @param context
         * @param id notification id for which status has changed
         * @param time present time
         * @param importance importance value
         *
         * @return as boolean, true successful, false otherwise
         */
        suspend fun setNotificationChannel(context: Context, id: String, time: String, importance: Int): Boolean {
            // A response without data reports failure and leaves the notification preference
            // untouched.
            val data = CalmeTraApi()
                .setNotificationChannel(id, time, importance)
                .data ?: return false
            if (data.success) {
                // Only a successful call sets the preference, and only ever to true.
                CalmeTraUtil.setNotificationsPref(context, true)
            }
            return data.success
        }

        /**
         * Get notification channels collection, as used to create notification channel views.
         *
         * @return [List] of [NotificationChannelGroup] objects, null otherwise.
         */
        suspend fun getNotificationChannels(): List<NotificationChannelGroup>? = CalmeTraUtil.resolveApiData(
            CalmeTraDataStore.keyNotifications,
            NotificationChannelGroup::class.java,
            CalmeTraApi().notificationChannels())

        /**
         * Called when a deeplink is received.
         *
         * @param link the link data.
         */
        fun onLink(link: String): Job =
            CalmeTraEvent.Link(link).emit()

        /** Called on Push notification events.
         *
         * @param link the link data.
         * @param data extras
         */
        fun onPush(link: String, data: Bundle?): Job =
            CalmeTraEvent.Push(link, data).emit()

        /**
         * Emits a visibility change event for the given game
         */
        fun onVisible(visible: Boolean, gameId: String, position: Int? = null): Job =
            CalmeTraEvent.Visibility(visible, gameId, position).emit()

        /**
         * Emits an impression event for the given game
         */
        fun onImpression(gameId: String, position: Int? = null): Job =
            CalmeTraEvent.Impression(gameId, position).emit()

        /**
         * Emits a refresh event
         */
        fun onRefresh(): Job =
            CalmeTraEvent.Refresh().emit()

        const val PROP_ACTIVE = "active"

        const val PROP_LINK = "link"

        const val PROP_GAME_ID = "gameid"
    }
}
