package com.bradara.calmetra.core.library

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.annotation.RestrictTo
import androidx.annotation.StringDef
import androidx.appcompat.app.AppCompatActivity
import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.api.CalmeTraSponsorsApi
import com.bradara.calmetra.core.library.api.responses.RailItem
import com.bradara.calmetra.core.library.model.Avatar
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import kotlinx.coroutines.flow.SharedFlow
import java.io.OutputStream
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CalmeTra {

    companion object {
        /**
         * Only the application context is stored. It lives as long as the process, so no activity
         * is held statically.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var application: Application

        /**
         * Returns host app context
         */
        @get:RestrictTo(RestrictTo.Scope.LIBRARY)
        val context: Application get() = application

        /**
         * The event listener.
         */
        var listener: CalmeTraBaseListener? = null

        /**
         * Events to be delivered to the observer.
         */
        @Deprecated("Deprecated")
        val event: SharedFlow<CalmeTraEvent> get() = eventFlow

        const val PROP_BRAND = "brand"
        const val PROP_COMPETITION = "competitionId"
        const val PROP_COMP_TRACKING_NAME = "competitionTrackingName"
        const val PROP_COMP_TRACKING_SEASON = "competitionTrackingYear"
        const val PROP_SEASON = "season"
        const val PROP_GAME_ID = "gameId"
        const val PROP_LINK = "link"
        const val PROP_LIST = "list"
        const val PROP_INDEX = "index"
        const val PROP_SCREEN_PARAMS = "screen_params"

        const val PROP_DATA = "data"
        const val ENV_PROD = "prod"
        const val ENV_PRE = "pre"
        const val ENV_INT = "int"

        /**
         * Initialize the SDK
         *
         * This function must be called once at the beginning of your app to set up and start the module.
         *
         * @param context Application context
         * @param env Environment type
         * @param clientId Your App's Client Id
         * @param locale Language tag; the system default is used if not given.
         */
        @Synchronized
        fun init(context: Context, @Env env: String, clientId: String, appVersion: String, locale: String = Locale.getDefault().toLanguageTag()) {
            // Every other member reads the application through context, so calling anything before
            // init throws UninitializedPropertyAccessException. Calling init again replaces the
            // stored application.
            application = context.applicationContext as Application
            // A missing versionName becomes an empty string rather than null before it reaches the
            // constants setup.
            val version = application.getPackageInfo().versionName
            // Constants are set up before the API, auth, sponsors and tracking components are
            // initialised with the application.
            CalmeTraConstants.setup(env, clientId, version ?: "")
            CalmeTraApi.init(application)
            CalmeTraAuthManager.init()
            CalmeTraSponsorsApi.build(application)
            CalmeTraTracking.init(application)
        }

        /**
         * Registers the user for CalmeTra
         *
         * @param gameId The target game Id.
         */
        @JvmOverloads
        fun register(gameId: String, activity: AppCompatActivity? = null) {
            (listener as? CalmeTraListener)?.register(gameId, CalmeTraUtil.getRegCampaign(gameId), activity)
        }

        /**
         * Logs the user in CalmeTra
         *
         * @param gameId The target game Id.
         */
        @JvmOverloads
        fun login(gameId: String, activity: AppCompatActivity? = null) {
            (listener as? CalmeTraListener)?.login(gameId, CalmeTraUtil.getRegCampaign(gameId), activity)
        }

        /**
         * Logs out a user from CalmeTra
         */
        fun logout() {
            (listener as? CalmeTraListener)?.logout()
        }

        /**
         * Open CalmeTra
         *
         * @param gameId The target game Id.
         * @param bundle Extra arguments passed to the listener
         */
        fun open(gameId: String, bundle: Bundle?) {
            (listener as? CalmeTraListener)?.open(gameId, bundle)
        }

        /**
         * Open external link
         */
        fun openLink(url: String) {
            (listener as? CalmeTraListener)?.openLink(url)
        }

        /**
         * Open a screen in CalmeTra
         */
        fun openScreen(gameId: String, screen: String, bundle: Bundle?) {
            (listener as? CalmeTraHostListener)?.openScreen(gameId, screen, bundle)
        }

        /**
         * This only works when the listener is a CalmeTraHostListener; otherwise the call is
         * silently ignored.
         */
        fun openUefaProfile() {
            (listener as? CalmeTraHostListener)?.openUefaProfile()
        }

        /**
         * Open menu in CalmeTra
         */
        fun openMenu() {
            (listener as? CalmeTraListener)?.openMenu()
        }

        /**
         * This is ignored unless the listener is a CalmeTraListener.
         */
        fun close() {
            (listener as? CalmeTraListener)?.close()
        }

        /**
         * Gets CalmeTra cards to show in other screens in host app. e.g.: swipe cards to display in a carousel.
         *
         * @param excludes List of game Ids to be excluded from the result
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        suspend fun getRailCards(excludes: Collection<Int>) = CalmeTraUtil
            .resolveApiData(CalmeTraDataStore.keyRail, RailItem::class.java, CalmeTraApi().getGamingRail(excludes))

        /**
         * @param userId Your own User ID for the current signed user
         * @param ranking The user's ranking
         */
        fun notifyGamePlayed(gameId: String, userId: String, ranking: Int) {
            (listener as? CalmeTraListener)?.notifyGamePlayed(gameId, userId, ranking)
        }

        /**
         * Gets sponsor info to display in the Host app.
         *
         * @param channel Channel Id
         * @param language Language identifier
         */
        suspend fun getSponsors(channel: String, language: Int) = CalmeTraSponsors.get(channel, language)

        /**
         * Strings containing "://" are treated as URIs and only need an activity that can view
         * them. Anything else is treated as a package name, such as "com.example.app".
         */
        fun canHandle(appHandler: String) = if (appHandler.contains("://")) context.canResolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(appHandler)),
        ) else {
            // A package name must be one of the known app handlers and also be installed. The
            // lookup throws NameNotFoundException when it is not installed.
            CalmeTraConstants.appHandlers.containsValue(appHandler) && try {
                context.getPackageInfo(appHandler, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Enables the menu gesture unless false is passed.
         */
        fun setMenuGestured(enable: Boolean = true) {
            (listener as? CalmeTraListener)?.setMenuGestured(enable)
        }

        fun showTabBar(enable: Boolean) {
            (listener as? CalmeTraListener)?.showTabBar(enable)
        }

        suspend fun areNotificationsEnabled(channelGroupId: String): NotificationsData {
            // With no CalmeTraListener, notifications are reported as enabled and the channel
            // list is empty.
            val isEnabled = (listener as? CalmeTraListener)?.areNotificationsEnabled(channelGroupId) ?: true
            val channels = getNotificationChannels(channelGroupId)
            return NotificationsData(isEnabled, channels)
        }

        suspend fun getNotificationChannels(channelGroupId: String) = (listener as? CalmeTraListener)?.getNotificationChannels(channelGroupId).orEmpty()
        /**
         * Returns false when no CalmeTraListener is set.
         */
        suspend fun setNotificationChannel(channelId: String, channelGroupId: String, enable: Boolean) = (listener as? CalmeTraListener)?.setNotificationChannel(channelId, channelGroupId, enable) ?: false

        /**
         * A missing callback is replaced by a no-op. run turns a successful call into Unit, so the
         * elvis branch fires only when the listener is absent or of another type.
         */
        fun enableNotifications(gameId: String, callback: ((Boolean) -> Unit)? = null) {
            // Without a listener the request cannot be handled, so report failure
            (listener as? CalmeTraListener)?.enableNotifications(gameId, callback ?: { _ -> })?.run { } ?: callback?.invoke(false)
        }

        /**
         * Only Error is caught and reported through the callback. Exceptions propagate to the
         * caller.
         */
        fun shareInstagramStory(uri: String?, topColor: String? = null, bottomColor: String? = null, appId: String? = null, callback: (Boolean, String?) -> Unit) = try {
            callback(CalmeTraAppInstagram.shareStory(context, uri, topColor, bottomColor, appId), null)
        } catch (error: Error) {
            callback(false, error.message)
        }

        /**
         * Only Error is caught here as well; exceptions are not passed to the callback.
         */
        fun shareInstagramStory(uri: Bitmap?, leftTopColor: Bitmap? = null, topColor: String? = null, bottomColor: String? = null, callback: (Boolean, String?) -> Unit) = try {
            callback(CalmeTraAppInstagram.shareStory(context, uri, leftTopColor, topColor, bottomColor), null)
        } catch (error: Error) {
            callback(false, error.message)
        }

        fun savePicture(assetLink: String, callback: (Boolean, String?) -> Unit) {
            val downloadUri = savePicture(assetLink)
            // The message embeds the rejected assetLink. It is null on success.
            val error = if (downloadUri == null) "Cannot download a picture: wrong assetLink %s.".format(assetLink) else null
            callback(downloadUri != null, error)
        }

        /**
         * Returns null without downloading when assetLink is not a valid URL.
         */
        fun savePicture(assetLink: String) = assetLink.takeIf(URLUtil::isValidUrl)?.let { CalmeTraUtil.downloadFile(context, it, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES) }

        fun savePicture(
            context: Context,
            bitmap: Bitmap,
            compressFormat: CompressFormat = CompressFormat.PNG,
            quality: Int = 95,
            fileName: String? = null,
            saveToMediastore: Boolean = true,
        ): Uri? {
            // The extension comes from the format's enum name, for example PNG gives "png" and
            // JPEG gives "jpeg".
            val extension = compressFormat.name.split("_").first().lowercase()
            // With fileName "card" and PNG this is "GH_FILE_card.png". Without a fileName, the
            // current time in milliseconds is used instead.
            val name = String.format("GH_FILE_${fileName ?: System.currentTimeMillis()}.$extension")
            // Compression is deferred until saveFile supplies the output stream.
            val file: (OutputStream) -> Unit = { stream -> bitmap.compress(compressFormat, quality, stream) }
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            // When not saving to MediaStore, both the collection URI and the public directory are
            // null.
            val contentType = if (saveToMediastore) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else null
            return CalmeTraUtil.saveFile(context, file, name, mimeType, contentType, if (saveToMediastore) Environment.DIRECTORY_PICTURES else null)
        }

        /**
         * For sharing single file
         */
        fun shareImage(
            context: Context,
            bitmap: Bitmap,
            compressFormat: CompressFormat = CompressFormat.PNG,
            quality: Int = 95,
            fileName: String? = null,
            title: String? = null,
            extras: Bundle? = null,
        ) {
            // The image is saved outside MediaStore, so sharing does not add it to the user's
            // pictures.
            val uri = savePicture(context, bitmap, compressFormat, quality, fileName, false)
            if (uri != null) {
                // Nothing is shared when saving fails and the uri is null.
                val shareIntent = Intent().also { intent ->
                    intent.action = Intent.ACTION_SEND
                    // The ClipData together with the read-grant flag lets the receiving app open
                    // the uri.
                    intent.clipData = ClipData.newRawUri(null, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Extras are added after EXTRA_STREAM, so a caller extra with the same key
                    // overrides the stream.
                    extras?.also(intent::putExtras)
                    // The MIME type comes from the uri's file extension and is null when it has
                    // none.
                    intent.type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                }
                context.startActivity(Intent.createChooser(shareIntent, title))
            }
        }

        /**
         * Get emailSubscriptions, if is a integrated application.
         * @return emailSubscriptions.
         */
        suspend fun getEmailSubscriptions() = (listener as? CalmeTraHostListener)?.getEmailSubscriptions()

        /**
         * Request subscription to email from calmetra.
         * @param email The email to be subscribed.
         * @return A pair of success (bool) and error message (String) to be displayed if any happened.
         */
        suspend fun subscribeToEmail(email: String) = (listener as? CalmeTraHostListener)?.subscribeToEmail(email)

        /**
         * Set avatar.
         * @param avatar the avatar object.
         * @return A pair of success (bool) and error message (String) to be displayed if any happened.
         */
        suspend fun setAvatar(avatar: Avatar) = (listener as? CalmeTraHostListener)?.setAvatar(avatar)

        /**
         * Set Username.
         * @param name The username.
         * @return A pair of success (bool) and error message (String) to be displayed if any happened.
         */
        suspend fun setUsername(name: String) = (listener as? CalmeTraHostListener)?.setUsername(name)
    }

    /**
     * Lint restricts env to these three values. Source retention means the check has no runtime
     * effect.
     */
    @StringDef(ENV_PROD, ENV_PRE, ENV_INT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Env
}
