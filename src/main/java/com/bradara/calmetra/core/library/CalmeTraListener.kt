package com.bradara.calmetra.core.library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradara.calmetra.core.library.model.NotificationChannel

// This is the interface for the listener that will learn what is going on in the library.
interface CalmeTraListener : CalmeTraBaseListener {
    /**
     * Perform a login.
     *
     * [gameId] - The ID of the game playing
     *
     * [username] - The name the player wants to use
     *
     * [activity] - The current screen
     */
    fun login(gameId: String, username: String? = null, activity: AppCompatActivity? = null)

    /**
     * Perform a logout.
     */
    fun logout() {
        // Default implementation. No-op
    }

    /**
     * Perform a registration.
     *
     * [gameId] - The ID of the game playing
     *
     * [username] - The name the player wants to use
     *
     * [activity] - The current screen
     */
    fun register(gameId: String, username: String? = null, activity: AppCompatActivity? = null)

    /**
     * Opens the menu.
     */
    fun openMenu() {
        // Default implementation. No-op
    }

    /**
     * Closes the library.
     */
    fun close() {
        // Default implementation. No-op
    }

    /**
     * Shows a screen in the library.
     *
     * @param gameId The ID of the game played.
     * @param params Parameters for the game to render.
     */
    fun open(gameId: String, params: Bundle? = null) {
        // Default implementation. No-op
    }

    /**
     * Opens a link if it makes sense. If it doesn't make sense, do nothing.
     *
     * @param url The URL to open.
     */
    fun openLink(url: String) {
        // Default implementation. No-op
    }

    /**
     * Notifies that a game was played.
     *
     * @param gameId The ID of the game played.
     * @param userId The ID of the user.
     * @param status The status of the game.
     */
    fun notifyGamePlayed(gameId: String, userId: String, status: Int) {
        // Default implementation. No-op
    }

    /**
     * Show or hide the tab bar.
     * 
     * @param visible True to show, false to hide.
     */
    fun showTabBar(visible: Boolean) {
        // Default implementation. No-op
    }

    /**
     * Check if notifications are enabled for a game.
     *
     * @param gameId The ID of the game to check.
     * @return Boolean indicating if notifications are enabled.
     */
    fun areNotificationsEnabled(gameId: String): Boolean {
        // Default implementation
        return false
    }

    /**
     * Enable notifications for a game.
     *
     * @param gameId The ID of the game.
     * @param callback Callback with boolean indicating success.
     */
    fun enableNotifications(gameId: String, callback: (Boolean) -> Unit) {
        // Default implementation
        callback(false)
    }

    /**
     * Get available notification channels for a game.
     *
     * @param gameId The ID of the game.
     * @return List of notification channels.
     */
    suspend fun getNotificationChannels(gameId: String): List<NotificationChannel> {
        // Default implementation
        return emptyList()
    }

    /**
     * Set the notification channel for a game.
     *
     * @param gameId The ID of the game.
     * @param channelId The ID of the channel.
     * @param subscribe Boolean indicating whether to subscribe or unsubscribe.
     * @return Boolean indicating success.
     */
    suspend fun setNotificationChannel(gameId: String, channelId: String, subscribe: Boolean): Boolean {
        // Default implementation
        return true
    }

    /**
     * Used to allow the native menu to be activated.
     *
     * @param gestured true to allow the menu to be activated and false to deactivate it.
     */
    fun setMenuGestured(gestured: Boolean = true) {
        // Default implementation. No-op
    }
}
