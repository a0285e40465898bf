package com.bradara.calmetra.uclfantasy.business.ghcore

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAppInstagram
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONArray

/**
 * Every app-scoped call passes the same client id "uclfantasy" to CalmeTra, so all of them must
 * change together if it ever changes.
 */
object FantasyCalmeTra {

    /**
     * Set when the achievements screen is opened.
     */
    var isNavigatedToAchievementPage: Boolean = false;

    /**
     * Key names kept in one place so callers building property Bundles use identical strings.
     */
    const val PROP_SCREEN_PARAMS = "screen_params"
    const val PROP_DATA = "data"
    const val PROP_GAME_ID = "gameId"
    const val PROP_BRAND = "brand"
    const val PROP_LINK = "link"
    const val PROP_LIST = "list"
    const val PROP_INDEX = "index"

    /**
     * Use to observe game hub events.
     */
    val event: SharedFlow<CalmeTraEvent> get() = CalmeTra.event

    /**
     * Open Game Hub activity.
     * @param properties Properties to start game hub with.
     */
    fun open(properties: Bundle?) =
        CalmeTra.open("uclfantasy", properties)

    /**
     * Checks whether [appHandler] can be handled by UEFA Game Hub.
     * @param appHandler Command-line that would be processed by UEFA Game Hub.
     */
    fun canHandle(appHandler: String) = CalmeTra.canHandle(appHandler)

    /**
     * Used to check if the Instagram app present in the device.
     */
    fun canHandleShareToInstagram() = CalmeTra.canHandle("com.instagram.android")

    /**
     * Sets up the application to be registered as an UEFA Game Hub client.
     */
    fun register() = CalmeTra.register("uclfantasy")
    /**
     * Closes Game Hub and return to the register app.
     */
    fun close() = CalmeTra.close()

    /**
     * Shows the Game Hub menu bar.
     */
    fun openMenu() = CalmeTra.openMenu()

    /**
     * Used to open the CalmeTra screen.
     * @param screen The GameHub path we want to go, ex. "host/achievements" */
    fun openScreen(screen: String, properties: Bundle?) =
        CalmeTra.openScreen("uclfantasy", screen, properties)

    /**
     * Requests login to be performed on game hub
     */
    fun login() = CalmeTra.login("uclfantasy")

    /**
     * Requests logout to be performed on game hub
     */
    fun logout() = CalmeTra.logout()

    /**
     * Requests tab bar to be shown or hidden.
     * @param show True to show tab bar false otherwise
     */
    fun showTabBar(show: Boolean) = CalmeTra.showTabBar(show)

    /**
     * Requests the UEFA Game Hub to be opened directly on the Achievements page.
     */
    fun openAchievementScreen() {
        // The flag is set before the screen request, so code reacting to the navigation already
        // sees true; this object never clears it.
        isNavigatedToAchievementPage = true
        CalmeTra.openScreen("uclfantasy", "host/achievements", null)
    }

    /**
     * Retrieves the list of notification channels, the user enabled or disabled on the latest sync with UEFA Game Hub
     */
    suspend fun getNotificationChannels() = CalmeTra.getNotificationChannels("uclfantasy")

    /**
     * Updates the channel as enabled or disabled.
     * @param channelId Channel to be updated.
     * @param isEnabled Indicates the channel status to be set
     */
    suspend fun setNotificationChannel(channelId: String, isEnabled : Boolean
    ) = CalmeTra.setNotificationChannel("uclfantasy", channelId, isEnabled)

    /**
     * Switches on all the notification channels for the given app.
     */
    fun enableNotifications(callback: ((Boolean) -> Unit)?= null) = CalmeTra.enableNotifications(
        "uclfantasy", callback)

    /**
     * Provides the current status of notification state for this application.
     */
    suspend fun areNotificationsEnabled() = CalmeTra.areNotificationsEnabled("uclfantasy")

    /**
     * Callers that pass no value get days = 1.
     */
    suspend fun getSponsors(days: Int = 1) = CalmeTra.getSponsors("uclfantasy", days)

    /**
     * Share the image to instagram story as a background image.
     */
    suspend fun shareInstagramStory(
        imageUrl: String?,
        topColorHex: String? = null,
        bottomColorHex: String? = null,
        callback: (isSuccess: Boolean, message: String) -> Unit
    ) {
        // The task runs on the IO dispatcher so its blocking work stays off the caller's thread;
        // this call suspends until the task returns.
        withContext(Dispatchers.IO) {
            shareStoryTask(
                imageUrl,
                topColorHex,
                bottomColorHex,
                callback
            )
        }
    }

    /**
     * Save the bitmap image
     */
    suspend fun saveImage(context : Context, bitmap : Bitmap) {
        // Unlike the URL overload there is no callback; the call only suspends until the task
        // ends.
        withContext(Dispatchers.IO) {
            saveImageTask(context, bitmap)
        }
    }

    /**
     * Download and save the bitmap image
     */
    suspend fun saveImage(url: String, callback: (isSuccess: Boolean, message: String) -> Unit) {
        // The outcome reaches the caller only through callback, never as a return value.
        withContext(Dispatchers.IO) {
            saveImageTask(url, callback)
        }
    }

    /**
     * Share the image to instagram story as a background image along
     * with sticker and attribution locally.
     */
    suspend fun shareInstagramStory(
        backgroundBitmap: Bitmap, topColorHex: String? = null, bottomColorHex: String? = null,
        callback: (isSuccess: Boolean, message: String) -> Unit
    ) {
        // The bitmap goes to the task as is, so it must not be recycled before this call returns.
        withContext(Dispatchers.IO) {
            shareBitmapStoryTask(backgroundBitmap, topColorHex, bottomColorHex, callback)
        }
    }

    // The tasks below hand the work to the core library; its Error (nothing to share) reaches the
    // callback as a failure with its message.
    private fun shareStoryTask(
        imageUrl: String?, topColorHex: String?, bottomColorHex: String?,
        callback: (isSuccess: Boolean, message: String) -> Unit
    ) = try {
        callback(CalmeTraAppInstagram.shareStory(CalmeTra.context, stickerUrl = null, backgroundUrl = imageUrl, topColor = topColorHex, bottomColor = bottomColorHex), "")
    } catch (error: Error) {
        callback(false, error.message.orEmpty())
    }

    private fun shareBitmapStoryTask(
        backgroundBitmap: Bitmap, topColorHex: String?, bottomColorHex: String?,
        callback: (isSuccess: Boolean, message: String) -> Unit
    ) = try {
        callback(CalmeTraAppInstagram.shareStory(CalmeTra.context, stickerBitmap = null, backgroundBitmap = backgroundBitmap, topColor = topColorHex, bottomColor = bottomColorHex), "")
    } catch (error: Error) {
        callback(false, error.message.orEmpty())
    }

    private fun saveImageTask(context: Context, bitmap: Bitmap) {
        CalmeTra.savePicture(context, bitmap)
    }

    private fun saveImageTask(url: String, callback: (isSuccess: Boolean, message: String) -> Unit) =
        CalmeTra.savePicture(url) { isSuccess, message -> callback(isSuccess, message.orEmpty()) }

}
