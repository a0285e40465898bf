/*
 * Gives the predictor one place to reach the CalmeTra host library: config and locale lookups,
 * competition data, navigation, notification channels, login state, sharing, analytics and host
 * events. Most members hand their arguments straight to one CalmeTra, CalmeTraUtil,
 * CalmeTraAuthManager or CalmeTraTracking call. A few add logic of their own: canHandle falls back
 * to false, setChannel writes a row back when a subscription fails, the log extensions build a
 * tag, and the tracking methods merge event and screen bundles. The on* composables turn
 * CalmeTraEvent streams into Compose State, so they can only be called from composition. instagram
 * and saveImage move their work onto the IO dispatcher.
 */
package com.bradara.calmetra.predictor.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.CalmeTraCompetitionManager
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraEvent
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.GhCompetition
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Product
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.insertParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Framework {

    /**
     * A handler key for canHandle, which looks it up in CalmeTraConstants.appHandlers.
     */
    const val HANDLER_INSTAGRAM = "instagram"
    const val PROP_LINK = "link"
    const val PROP_GAME_ID = "gameId"
    const val PROP_SEASON = "season"
    const val PROP_COMPETITION_ID = "competitionId"
    const val PROP_DATA = "data"
    const val ENVIRONMENT = "environment"
    const val ENV_PROD = "prod"
    const val ENV_PRE = "pre"
    const val ENV_INT = "int"
    const val CLIENT_ID = "client_id"
    const val APP_VERSION = "app_version"
    /**
     * GameCard reads its launch Bundle with the literal strings "screen_params", "brand", "list",
     * "index" and "data", which equal SCREEN_PARAMS, BRAND, LIST, INDEX and PROP_DATA. Renaming
     * one of these constants therefore leaves those reads unchanged.
     */
    const val SCREEN_PARAMS = "screen_params"
    const val BRAND = "brand"

    // Competition

    const val SEASON_CURRENT = "current"
    /**
     * Read once, when the Framework object is first initialised.
     */
    val COMPETITION_UCL = GhCompetition.UCL.code

    /**
     * Both competition helpers pass the numeric id straight to CalmeTraCompetitionManager.
     */
    fun compName(competitionId: Int) = CalmeTraCompetitionManager.getCompetitionName(competitionId)

    fun compSeason(competitionId: Int) = CalmeTraCompetitionManager.getCompetitionSeason(competitionId)

    // CalmeTra

    const val INDEX = "index"
    const val LIST = "list"

    /**
     * A missing key gives null, while a value that is present but not a String throws
     * ClassCastException because of the cast.
     */
    fun config(key: String) = CalmeTraConstants.config[key] as String?

    val language: String
        get() = GhLocale.language

    /**
     * Returns false when no handler URI is configured for the key; otherwise CalmeTra decides.
     */
    fun canHandle(handler: String) = CalmeTraConstants.appHandlers[handler]?.let { uri ->
        CalmeTra.canHandle(uri)
    } ?: false

    suspend fun getSponsors(gameId: String, competitionId: Int) = CalmeTra.getSponsors(gameId, competitionId)

    fun open(gameId: String, dev: Bundle? = null) = CalmeTra.open(gameId, dev)

    fun openScreen(gameId: String, screen: String, dev: Bundle? = null) = CalmeTra.openScreen(gameId, screen, dev)

    fun enableNotifications(gameId: String, callback: ((Boolean) -> Unit)? = null) = CalmeTra.enableNotifications(gameId, callback)

    suspend fun areNotificationsEnabled(gameId: String) = CalmeTra.areNotificationsEnabled(gameId)

    /**
     * Returns CalmeTra's Boolean result; setChannel below treats false as a failed change.
     */
    suspend fun setNotificationChannel(gameId: String, channel: String, enable: Boolean) = CalmeTra.setNotificationChannel(gameId, channel, enable)

    /**
     * Subscribes or unsubscribes the channel; when that fails, the row at index goes back to the
     * channel as it was, since the screen flipped it already.
     */
    suspend fun setChannel(gameId: String, channel: NotificationChannel, enable: Boolean, list: MutableList<NotificationChannel>, index: Int) {
        // The untouched channel object is written back, so the row shows its state from before the
        // tap; index must be a valid position in list, or the assignment throws.
        if (!setNotificationChannel(gameId, channel.id, enable)) list[index] = channel
    }

    fun register(gameId: String) = CalmeTra.register(gameId)

    fun openMenu() = CalmeTra.openMenu()

    fun openProfile() = CalmeTra.openUefaProfile()

    fun openLink(url: String) = CalmeTra.openLink(url)

    fun close() = CalmeTra.close()

    /**
     * Unlike openLink, this parses the string into a Uri and opens it through CalmeTraUtil with
     * the caller's Context, instead of passing the raw url to CalmeTra.
     */
    fun openLinkExternal(context: Context, link: String) = CalmeTraUtil.openLink(context, link.toUri())

    /**
     * Logs the receiver's toString under the tag "GH-" plus the given tag: log("abc") is tagged
     * "GH-abc", and a null or empty tag gives "GH-PREDICTOR".
     */
    fun Any.log(tag: String?) = CalmeTraUtil.log(this.toString(), "GH-${if (tag.isNullOrEmpty()) "PREDICTOR" else tag}")

    /**
     * Uses the game id as the tag, so an empty gameId logs under "GH-PREDICTOR".
     */
    fun Any.log(params: Params) = log(params.gameId)

    // Analytics ::

    fun trackScreen(data: TrackingData, screen: Screen, vararg params: Pair<TrackingParam, String>) {
        // The screen name is the screen's full name with the game id and the params put in by
        // insertParams; the same params also feed the screen's bundle.
        CalmeTraTracking.trackScreen(
            activity = data.context.activityContext(),
            screenName = screen.fullScreenName().insertParams(data.params.gameId, params),
            bundle = screen.data(data, params),
        )
    }

    fun trackEvent(
        data: TrackingData,
        screen: Screen,
        event: Event,
        vararg params: Pair<TrackingParam, String>) {
        // Event data goes in first and screen data second, so on a key clash Bundle.putAll keeps
        // the screen's value.
        CalmeTraTracking.trackEvent(
            context = data.context,
            eventName = event.eventName,
            bundle = bundleOf().apply {
                putAll(event.data(data.params, params))
                putAll(screen.data(data, params))
            },
        )
    }

    /**
     * impression picks between the Impression and Click product events; the list string fills both
     * category and list, and gameId is sent as the product name.
     */
    fun trackProduct(context: Context, gameId: String, product: Product, brand: String, list: String, index: Int, screenData: Bundle, impression: Boolean = true) {
        CalmeTraTracking.trackProduct(
            context = context,
            event = if (impression) CalmeTraTracking.ProductEvent.Impression else CalmeTraTracking.ProductEvent.Click,
            itemParams = CalmeTraTracking.Product(
                id = product.productName,
                name = gameId,
                category = list,
                variant = product.variant,
                brand = brand,
                list = list,
                index = index),
            bundle = screenData,
        )
    }

    /**
     * creativeHome is forwarded as CalmeTra's tap flag, so true reports a tap on the banner and
     * false, the default, reports a view.
     */
    fun trackBanner(data: TrackingData, name: String, creativeSlot: String, creativeHome: Boolean = false, screen: Screen, vararg params: Pair<TrackingParam, String>) {
        CalmeTraTracking.trackBanner(
            context = data.context,
            name = name,
            creativeSlot = creativeSlot,
            tap = creativeHome,
            bundle = screen.data(data, params),
        )
    }

    /**
     * Slot values for the creativeSlot argument of trackBanner.
     */
    val BANNER_SLOT_SPLASH = CalmeTraTracking.BannerCreativeSlot.Splash.value
    val BANNER_SLOT_HEADER = CalmeTraTracking.BannerCreativeSlot.Header.value

    // Events ::

    val isGamingApp get() = CalmeTraUtil.isGamingApp()

    /**
     * These are getters, not stored values: every read asks CalmeTraAuthManager again. Because the
     * result is not Compose state, a composable sees a change only when it recomposes for some
     * other reason.
     */
    val isLoggedIn get() = CalmeTraAuthManager.isLoggedIn()

    val user get() = CalmeTraAuthManager.getUser()

    val token get() = CalmeTraAuthManager.getToken()

    /**
     * first() throws NoSuchElementException if GhLocale.SUPPORTED_LOCALES is empty.
     */
    val defaultLanguage get() = GhLocale.SUPPORTED_LOCALES.first()

    suspend fun refreshToken() = CalmeTraAuthManager.refreshToken()

    fun login(gameId: String) = CalmeTra.login(gameId)

    /**
     * Each of the four on* functions wraps a CalmeTraEvent stream with asState inside composition;
     * callers such as GameCard use the returned value as a LaunchedEffect key and act when it is
     * non-null.
     */
    @Composable
    fun onImpression(gameId: String, competitionId: Int): State<CalmeTraEvent.Impression?> {
        return with(CalmeTraEvent) { onImpression(gameId, competitionId).asState() }
    }

    @Composable
    fun onRefresh(): State<CalmeTraEvent.Refresh?> {
        return with(CalmeTraEvent) { onRefresh().asState() }
    }

    @Composable
    fun onPush(): State<CalmeTraEvent.Push?> {
        return with(CalmeTraEvent) { onPush().asState() }
    }

    @Composable
    fun onLink(): State<CalmeTraEvent.Link?> {
        return with(CalmeTraEvent) { onLink().asState() }
    }

    /**
     * Shares the image at link as an Instagram story on a top-to-bottom gradient of the two colours;
     * the callback gets the error text, empty on success. Runs on the IO dispatcher.
     */
    suspend fun instagram(link: String, colorTop: String, colorBottom: String, callback: (Boolean, String) -> Unit) {
        // The share call runs inside withContext(Dispatchers.IO), so a call from the main thread
        // does not block it while CalmeTra works.
        withContext(Dispatchers.IO) {
            CalmeTra.shareInstagramStory(link, colorTop, colorBottom) { ok, error -> callback(ok, error.orEmpty()) }
        }
    }

    /**
     * Returns null when CalmeTra.saveImage yields no Uri.
     */
    suspend fun saveImage(url: String): Uri? = withContext(Dispatchers.IO) {
        CalmeTra.savePicture(url)
    }
}
