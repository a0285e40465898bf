package com.alletec.doris.chromecast

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.alletec.doris.chromecast.util.getCastContext

/**
 * Cast device discovery for the player: the app's media router, the selector of the receiver app
 * that the cast options name, and a callback that keeps [routes] current while the router
 * discovers. The router must be had on the main thread.
 */
internal class CastDiscoveryManager(context: Context) {

    val mediaRouter: MediaRouter = MediaRouter.getInstance(context)

    val mediaRouteSelector: MediaRouteSelector = getCastContext(context).mergedSelector ?: MediaRouteSelector.EMPTY

    /** The cast devices that the selector matches, as last refreshed; the phone's own route is none. */
    var routes: List<MediaRouter.RouteInfo> = emptyList()
        private set

    val mediaRouteCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = refreshRoutes()
    }

    fun refreshRoutes() {
        routes = mediaRouter.routes.filter { !it.isDefault && it.matchesSelector(mediaRouteSelector) }
    }
}
