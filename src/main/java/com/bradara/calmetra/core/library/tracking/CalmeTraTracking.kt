/*
 * Sends tracking calls to the analytics providers registered through add, and forwards selected
 * events to AppsFlyer under names taken from remote config. init loads the remote-config mapping
 * and registers Firebase, ElriFen and AppsFlyer, keeping only those whose isAvailable is true.
 * Each public call goes through doAction, which chooses providers by comparing the requested
 * Provider values with each provider's class name. trackEvent also asks getMapping whether the
 * event has an AppsFlyer mapping, and init must run first because getMapping reads rc.
 */
package com.bradara.calmetra.core.library.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.GhRemoteConfig
import com.bradara.calmetra.core.library.R
import com.bradara.calmetra.core.library.tracking.provider.AppsFlyer
import com.bradara.calmetra.core.library.tracking.provider.ElriFen
import com.bradara.calmetra.core.library.tracking.provider.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * These are remote-config names for the event-mapping entries: the list for any client, the
 * per-provider data suffix, and the source and target event-name fields.
 */
private const val RC_CLIENT_ANY = "ANY"
private const val RC_MAPPING_EVENT = "_event"
private const val RC_MAPPING_NAME = "name"
private const val RC_MAPPING_NAME_MAPPED = "mapped_name"

class CalmeTraTracking {

    /**
     * Constant names must equal the providers' simple class names, because doAction looks them up
     * with valueOf; All selects every enabled provider.
     */
    enum class Provider {
        All, Firebase, ElriFen, AppsFlyer
    }

    enum class ProductEvent {
        Impression, Click
    }

    enum class BannerCreativeName(val value: String) {
        AllSponsors("all-sponsors"), ExclusiveSection("exclusive-section"), BrandedCard("branded-card")
    }

    enum class BannerCreativeSlot(val value: String) {
        Splash("splash"), Menu("menu"), Header("header"), Footer("footer"), Body("body"), Card("card")
    }

    data class Product (
        val id: String? = null,
        val name: String,
        val matchId: String? = null,
        val matchName: String? = null,
        val matchStatus: String? = null,
        val category: String?,
        val category2: String? = null,
        val category3: String? = null,
        val category4: String? = null,
        val category5: String? = null,
        val clickArea: String? = null,
        val variant: String?,
        val brand: String?,
        val list: String?,
        val listId: String? = null,
        val index: Int?
    ) {
        /**
         * A shorter form for callers that have no match, click-area or list-id details; those five
         * fields are set to null.
         */
        constructor(
            id: String? = null,
            name: String,
            category: String?,
            category2: String? = null,
            category3: String? = null,
            category4: String? = null,
            category5: String? = null,
            variant: String?,
            brand: String?,
            list: String?,
            index: Int?
        ) :
                this(
                    id,
                    name,
                    null,
                    null,
                    null,
                    category,
                    category2,
                    category3,
                    category4,
                    category5,
                    null,
                    variant,
                    brand,
                    list,
                    null,
                    index
                )
    }

    companion object {

        /**
         * Set by init. Reading it earlier, as getMapping does, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var rc: GhRemoteConfig

        /**
         * Providers are called in insertion order. add does not check for duplicates, so each call
         * to init appends another set.
         */
        internal val enabledProviders = mutableListOf<AnalyticsProvider>()

        fun add(provider: AnalyticsProvider) {
            if (provider.isAvailable()) enabledProviders.add(provider)
        }

        private fun doAction(providers: Array<out Provider>, action: (AnalyticsProvider) -> Unit) {
            // When All is in the list, every enabled provider runs. With providers = [Firebase],
            // only the provider named "Firebase" runs. valueOf throws for a provider whose name
            // has no matching constant.
            val all = providers.contains(Provider.All)
            for (provider in enabledProviders) {
                if (all || providers.contains(Provider.valueOf(provider.name))) {
                    action.invoke(provider)
                }
            }
        }

        fun init(context: Context) {
            rc = GhRemoteConfig(context, R.raw.gh_core_lib_rc_tracking,"android-appsflyer-events-mapping")
            add(Firebase())
            add(ElriFen())
            add(AppsFlyer())
        }

        fun updateUserProperties(application: Application?, force: Boolean = true) {
            // Only gaming apps set user properties. The coroutine runs on a background dispatcher,
            // where each provider is awaited in turn, and this call returns before any of them
            // finishes.
            if (CalmeTraUtil.isGamingApp()) {
                CoroutineScope(Dispatchers.Default).launch {
                    enabledProviders.forEach { provider ->
                        provider.setupUserProperties(application, force)
                    }
                }
            }
        }

        fun trackScreen(
            activity: Activity?,
            screenName: String,
            bundle: Bundle? = null,
            vararg providers: Provider = arrayOf(Provider.All)
        ) {
            doAction(providers) { provider ->
                provider.trackScreen(activity, screenName, bundle)
            }
        }

        fun setUserProperty(
            context: Context?,
            name: String,
            value: String?,
            vararg providers: Provider = arrayOf(Provider.All)
        ) {
            doAction(providers) { provider ->
                provider.setUserProperty(context, name, value)
            }
        }

        fun setUserProperties(
            context: Context?,
            name: String,
            values: Collection<String>?,
            vararg providers: Provider = arrayOf(Provider.All)
        ) {
            doAction(providers) { provider ->
                provider.setUserProperties(context, name, values)
            }
        }

        fun trackEvent(
            context: Context?,
            eventName: String,
            bundle: Bundle? = null,
            vararg providers: Provider = arrayOf(Provider.Firebase)
        ) {
            doAction(providers) { provider ->
                provider.trackEvent(context, eventName, bundle)
                // Example: trackEvent(ctx, "purchase") with the default Firebase sends "purchase"
                // to Firebase. If getMapping finds an entry for Firebase and "purchase", AppsFlyer
                // receives the event as well.
                appsFlyerEvent(Provider.valueOf(provider.name), context, eventName, bundle)
            }
        }

        fun trackBanner(
            context: Context?,
            name: String,
            creativeName: String = BannerCreativeName.ExclusiveSection.value,
            creativeSlot: String = BannerCreativeSlot.Header.value,
            tap: Boolean = false,
            bundle: Bundle? = null,
            vararg providers: Provider = arrayOf(Provider.Firebase)
        ) {
            doAction(providers) { provider ->
                provider.trackBanner(context, name, creativeName, creativeSlot, tap, bundle)
            }
        }

        fun trackProduct(
            context: Context?,
            event: ProductEvent,
            itemParams: Product,
            bundle: Bundle? = null,
            vararg providers: Provider = arrayOf(Provider.Firebase))
        {
            doAction(providers) { provider ->
                provider.trackProduct(context, event, itemParams, bundle)
            }
        }

        fun sendPendingEvents(context:Context?, vararg providers: Provider = arrayOf(Provider.All))
        {
            doAction(providers) { provider ->
                provider.sendPendingEvents(context)
            }
        }

        /**
         * optString gives "" for a missing mapped_name, and ifBlank then keeps the original event
         * name. When getMapping returns null, nothing is sent to AppsFlyer.
         */
        private fun appsFlyerEvent(
            provider: Provider,
            context: Context?,
            eventName: String,
            bundle: Bundle?
        ) = getMapping(provider, eventName, bundle)?.let { mapping ->
            doAction(arrayOf(Provider.AppsFlyer)) { appsFlyer ->
                appsFlyer.trackEvent(context, mapping.optString("mapped_name").ifBlank { eventName }, bundle)
            }
        }

        // A mapping applies when its name equals the event name and every value of its
        // provider-specific data equals the bundle's value for the same key.
        private fun getMapping(
            provider: Provider,
            eventName: String,
            bundle: Bundle?
        ): JSONObject?
        {
            (rc.getList(CalmeTraConstants.config["client_id"]!!) ?:
                rc.getList("ANY"))?.let { mappings ->
                for (x in 0..mappings.length()) {
                    // The list searched is the one stored under this app's client_id, which must
                    // exist in config, or the "ANY" list when that one is absent. optJSONObject
                    // yields null for an index that holds no object, and such an entry never
                    // matches.
                    val mapping = mappings.optJSONObject(x)
                    // Event names are compared without regard to case, so "Purchase" matches
                    // "purchase"; the first matching entry in list order wins.
                    if  (mapping?.optString("name").equals(eventName, true))
                    {
                        // For Firebase the key is "firebase_event". Without that key, a matching
                        // name alone is enough.
                        val data = mapping.optJSONObject("${provider.name.lowercase()}_event")
                        if (data == null) {
                            return mapping
                        } else {
                            val keys = data.keys()
                            var matches = true
                            while (keys.hasNext()) {
                                val key = keys.next()
                                val value = data.optString(key)
                                // Case is ignored, so data {"tier":"Gold"} matches a bundle string
                                // "gold". A missing key, a non-string value or a null bundle gives
                                // null, and the match fails.
                                if (!value.equals(bundle?.getString(key), true)) {
                                    matches = false
                                    break
                                }
                            }
                            if (matches) {
                                return mapping
                            }
                        }
                    }
                }
            }
            // If there is no mapping list, or no entry matches both name and data, the event is
            // not forwarded.
            return null
        }
    }
}
