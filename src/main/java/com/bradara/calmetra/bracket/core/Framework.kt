/*
 * Routes the bracket feature's calls to the CalmeTra library for login, navigation, config,
 * notifications, sponsors, sharing and analytics, and holds the string keys and values that go
 * with those calls. Suspending wrappers for saving images and sharing to Instagram move their
 * blocking requests onto Dispatchers.IO. The tracking methods build a Bundle from the Screen and
 * Event helpers and pass it to CalmeTraTracking. The Composable event functions turn CalmeTraEvent
 * streams into Compose state, so they can only be called during composition.
 */
package com.bradara.calmetra.bracket.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Product
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.insertParams
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.GhCompetition
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.core.library.getCompetitionName
import com.bradara.calmetra.core.library.getCompetitionSeason
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Framework {

    const val ENV_INT = "int"
    const val ENV_PRE = "pre"
    const val ENV_PROD = "prod"

    const val ENVIRONMENT = "environment"
    const val APP_VERSION = "app_version"
    const val CLIENT_ID = "client_id"
    const val BRAND = "brand"
    const val SCREEN_PARAMS = "screen_params"
    const val SEASON_CURRENT = "current"

    /**
     * These are read from CalmeTra enums when the object is first used, so they are vals rather
     * than const vals.
     */
    val COMPETITION_UCL = GhCompetition.UCL.code
    val BANNER_SLOT_SPLASH = CalmeTraTracking.BannerCreativeSlot.Splash.value
    val BANNER_SLOT_HEADER = CalmeTraTracking.BannerCreativeSlot.Header.value

    const val HANDLER_INSTAGRAM = "instagram"

    const val LIST = "list"
    const val INDEX = "index"

    const val PROP_COMPETITION_ID = "competitionId"
    const val PROP_SEASON = "season"
    const val PROP_GAME_ID = "gameId"
    const val PROP_DATA = "data"
    const val PROP_LINK = "link"

    fun isGamingApp() = CalmeTraUtil.isGamingApp()

    fun login(gameId: String) = CalmeTra.login(gameId)
    fun register(gameId: String) = CalmeTra.register(gameId)

    fun openProfile() = CalmeTra.openUefaProfile()

    /**
     * A handler name missing from appHandlers returns false without asking CalmeTra.
     */
    fun canHandle(handler: String) = CalmeTraConstants.appHandlers[handler]?.let {
        // The value mapped in appHandlers is passed to CalmeTra, not the handler name itself.
        CalmeTra.canHandle(it)
    } ?: false

    /**
     * Switches to Dispatchers.IO before making the share request, so the caller's thread is not
     * blocked, then returns whatever instagramRequest returns.
     */
    suspend fun instagram(link: String, colorTop: String, colorBottom: String, callback: (Boolean, String) ->  Unit) =
        withContext(Dispatchers.IO) { instagramRequest(link, colorTop, colorBottom, callback) }

    fun openMenu() = CalmeTra.openMenu()
    fun openLink(url: String) = CalmeTra.openLink(url)
    fun close() = CalmeTra.close()
    fun openScreen(gameId: String, screen: String, bundle: Bundle? = null) =
            CalmeTra.openScreen(gameId, screen, bundle)

    fun open(gameId: String, bundle: Bundle? = null) = CalmeTra.open(gameId, bundle)

    /**
     * The link is parsed with toUri and is not checked here, so a malformed string reaches
     * CalmeTraUtil.openLink as it is.
     */
    fun openLinkExternal(context: Context, link: String) = CalmeTraUtil.openLink(context, link.toUri())

    fun compName(appId: Int) = appId.getCompetitionName()
    fun compSeason(appId: Int) = appId.getCompetitionSeason()

    fun config(key: String) = CalmeTraConstants.config[key]

    /**
     * These are getters, so every read queries CalmeTraAuthManager again and no user, token or
     * login state is cached in this object.
     */
    val user get() = CalmeTraAuthManager.getUser()
    /**
     * Each read calls getToken with false; refreshToken below is the suspending path.
     */
    val token get() = CalmeTraAuthManager.getToken(false)
    suspend fun refreshToken() = CalmeTraAuthManager.refreshToken()
    val isLoggedIn get() = CalmeTraAuthManager.isLoggedIn()

    /**
     * Each call converts CalmeTraEvent's stream with its asState extension, so a new value causes
     * the caller to recompose.
     */
    @Composable
    fun onPush() = with(CalmeTraEvent) { onPush().asState() }

    @Composable
    fun onLink() = with(CalmeTraEvent) { onLink().asState() }

    @Composable
    fun onRefresh() = with(CalmeTraEvent) { onRefresh().asState() }

    @Composable
    fun onImpression(gameId: String, version: Int) = with(CalmeTraEvent) { onImpression(gameId, version).asState() }

    /**
     * Uses the first entry of SUPPORTED_LOCALES; first() throws if that collection is empty.
     */
    val defaultLanguage get() = GhLocale.SUPPORTED_LOCALES.first()
    val language get() = GhLocale.language

    /**
     * Event data is put into the bundle first and screen data second, so when a key appears in
     * both, the screen's value wins. For example, if both set "screen_name", the screen's value is
     * the one sent.
     */
    fun trackEvent(data: TrackingData, screen: Screen, event: Event, vararg params: Pair<TrackingParam, String>) {
        CalmeTraTracking.trackEvent(
            data.context,
            event.eventName,
            bundleOf().apply {
                putAll(event.data(data.params, params))
                putAll(screen.data(data, params))
            })
    }

    /**
     * Placeholders in the full screen name are filled from the params together with the game id,
     * and the same params also build the screen bundle.
     */
    fun trackScreen(data: TrackingData, screen: Screen, vararg params: Pair<TrackingParam, String>) {
        CalmeTraTracking.trackScreen(
            data.context.activityContext(),
            screen.fullScreenName().insertParams(data.params.gameId, params),
            screen.data(data, params))
    }

    fun trackBanner(data: TrackingData, name: String, creativeSlot: String, impression: Boolean = false, screen: Screen, vararg params: Pair<TrackingParam, String>) {
        // The bundle holds only screen data; no Event data is merged in as it is in trackEvent.
        CalmeTraTracking.trackBanner(data.context, name, creativeSlot = creativeSlot, tap = impression, bundle = screen.data(data, params))
    }

    /**
     * An explicit variant takes priority; when it is null, product.variant is used instead.
     */
    fun trackProduct(context: Context, product: Product, category: String, brand: String, list: String, index: Int,screenData: Bundle, impression: Boolean = true,variant: String? = null)
            = trackProduct(context, product.productName, category, brand, list, index, screenData, impression, variant ?: product.variant)

    fun trackProduct(context: Context, name: String, category: String, brand: String, list: String, index: Int, screenData: Bundle, impression: Boolean = true, variant: String? = null) {
        // When impression is true the event is Impression, otherwise Click; impression defaults to
        // true, so a call that omits it records an Impression.
        CalmeTraTracking.trackProduct(
            context,
            (if (impression) CalmeTraTracking.ProductEvent.Impression else null) ?: CalmeTraTracking.ProductEvent.Click,
            CalmeTraTracking.Product(
                name = name,
                category = category,
                variant = variant,
                brand = brand,
                list = list,
                index = index
            ),
            screenData
        )
    }

    //SPONSORS
    suspend fun getSponsors(gameId: String, screenIndex: Int) = CalmeTra.getSponsors(gameId, screenIndex)

    //NOTIFICATIONS
    suspend fun areNotificationsEnabled(gameId: String) = CalmeTra.areNotificationsEnabled(gameId)
    /**
     * The callback is optional and is passed straight to CalmeTra; a null callback means the
     * caller gets no result.
     */
    fun enableNotifications(gameId: String, callback: ((Boolean) -> Unit)? = null) = CalmeTra.enableNotifications(gameId, callback)

    suspend fun getNotificationChannels(gameId: String) = CalmeTra.getNotificationChannels(gameId)
    suspend fun setNotificationChannel(gameId: String, channelId: String, enabled: Boolean) = CalmeTra.setNotificationChannel(gameId, channelId, enabled)

    /**
     * The returned Uri is null whenever savePicture returns null, and the caller has to handle
     * that case.
     */
    suspend fun saveImage(url: String): Uri? = withContext(Dispatchers.IO) { saveImageRequest(url) }

    /**
     * Shares the image at link as an Instagram story sticker on a top-to-bottom gradient of the two
     * colours; the callback gets the error text, empty on success.
     */
    private fun instagramRequest(link: String, colorTop: String, colorBottom: String, callback: (Boolean, String) -> Unit) =
        CalmeTra.shareInstagramStory(link, null, colorTop, colorBottom) { ok, error -> callback(ok, error.orEmpty()) }

    private fun saveImageRequest(url: String): Uri? = CalmeTra.savePicture(url)

    //Log functions
    fun Any.log(tag: String?) { CalmeTraUtil.log(toString(), "GH-${tag?.takeIf { it.isNotEmpty() } ?: "BRACKET"}") }
    /**
     * The game id becomes the tag. A null or empty tag gives "GH-BRACKET", while a game id of
     * "ucl" gives "GH-ucl".
     */
    fun Any.log(params: Params) = log(params.gameId)
}
