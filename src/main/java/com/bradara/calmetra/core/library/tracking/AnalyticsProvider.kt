/*
 * Describes one analytics backend that CalmeTraTracking dispatches to. Implementers must supply
 * setUserProperty, trackScreen and trackEvent, while every other hook has a no-op or computed
 * default.
 */
package com.bradara.calmetra.core.library.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bradara.calmetra.core.library.GhLocale

interface AnalyticsProvider {
    // Available when no implementation class is required or when it can be loaded
    fun isAvailable(): Boolean {
        // A null implementation means no class is needed, so the provider counts as available;
        // otherwise the named class must load.
        return implementation?.let {
            runCatching { Class.forName(it) }.getOrNull() != null
        } ?: true
    }

    val implementation: String?
        get() = null

    val language: String
        get() = GhLocale.language.uppercase()

    /**
     * CalmeTraTracking passes this value to Provider.valueOf, so an implementing class's simple
     * name must equal a Provider constant.
     */
    val name: String
        get() = this::class.java.simpleName

    fun sendPendingEvents(context: Context?) {
    }

    fun setUserProperty(context: Context?, key: String, value: String?)

    fun setUserProperties(
        context: Context?,
        name: String,
        collection: Collection<String>?,
    ) {
    }

    suspend fun setupUserProperties(application: Application?, isDebugBuild: Boolean) {
    }

    fun trackScreen(activity: Activity?, name: String, bundle: Bundle? = null)

    fun trackEvent(context: Context?, name: String, bundle: Bundle? = null)

    fun trackBanner(
        context: Context?,
        name: String,
        creativeName: String,
        creativeSlot: String,
        itemShown: Boolean,
        bundle: Bundle? = null,
    ) {
    }

    fun trackProduct(
        context: Context?,
        event: CalmeTraTracking.ProductEvent,
        itemParams: CalmeTraTracking.Product,
        bundle: Bundle? = null,
    ) {
    }
}
